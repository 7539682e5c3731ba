/*
 * Offers the same three global actions for the visit editing screen by forwarding each call to
 * UserGraphDirections, so equal arguments give equal NavDirections from either class. The private
 * constructor leaves the companion functions as the only entry point.
 */
package com.lanvalio.feature.office

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase

class UserVisitEditingDirections private constructor() {
    companion object {
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections =
            UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }
}
