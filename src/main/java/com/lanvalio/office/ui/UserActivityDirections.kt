/*
 * Exposes the user graph's global actions for the contacts dialog, chat and unicom under this
 * activity's name. Each one passes its arguments unchanged to UserGraphDirections and returns the
 * resulting NavDirections.
 */
package com.lanvalio.office.ui

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

public class UserActivityDirections private constructor() {
  public companion object {
    /**
     * ovmCgId may be null, while usecase and id are required.
     */
    public fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
