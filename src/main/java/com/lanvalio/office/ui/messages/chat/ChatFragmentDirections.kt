/*
 * Gives the chat screen its navigation actions. Each one forwards its arguments unchanged to the
 * matching global action in UserGraphDirections.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

/**
 * The private constructor means callers use only the companion functions.
 */
public class ChatFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
