/*
 * Exposes navigation actions for the Unicom screen by forwarding each call unchanged to the
 * matching global action in UserGraphDirections. The private constructor leaves only the companion
 * functions usable.
 */
package com.lanvalio.office.ui.messages.unicom

import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

class UnicomFragmentDirections private constructor() {
    companion object {

        /**
         * ovmCgId may be null and is passed through as given.
         */
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase, id: String,
            ovmCgId: String?
        ) = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?) =
            UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String) =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }

}
