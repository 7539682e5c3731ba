/*
 * Offers the contacts screen's navigation actions by passing each call unchanged to the matching
 * global action in UserGraphDirections. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.lanvalio.office.ui.messages.unicom

import androidx.navigation.NavDirections

import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

class UnicomContactsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId,contactName)

        /**
         * title may be null, while roomId is required.
         */
        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            UserGraphDirections.actionGlobalChatFragment(roomId,title)

        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId:String?
        ):NavDirections =
            UserGraphDirections.actionGlobalContactsDialog(usecase,id, ovmCgId)
    }
}
