/*
 * Lets the chat rooms screen reach the user graph's global navigation actions through its own
 * directions class. Each method passes its arguments unchanged to UserGraphDirections and returns
 * the NavDirections it gets back. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

class ChatRoomsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase,
            id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
                UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }
}
