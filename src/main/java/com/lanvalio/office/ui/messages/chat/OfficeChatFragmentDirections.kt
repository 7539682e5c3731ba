/*
 * Lists the navigation actions reachable from the chat screen. Each function passes its arguments
 * unchanged to the matching UserGraphDirections action and returns that NavDirections. The private
 * constructor leaves only the companion functions usable.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.navigation.NavDirections

import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

class OfficeChatFragmentDirections private constructor() {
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
