/*
 * Exposes three global navigation actions for OfficeFormActivity. Each one passes its arguments
 * unchanged to the matching UserGraphDirections factory and returns the NavDirections that factory
 * builds.
 */
package com.lanvalio.office.ui.forms

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

/**
 * The constructor is private, so this class is never instantiated and only its companion functions
 * are used.
 */
class OfficeFormActivityDirections private constructor() {
    companion object {
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }
}
