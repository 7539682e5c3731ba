/*
 * Exposes navigation directions for this dialog by forwarding each of three global actions,
 * unchanged, to the matching UserGraphDirections factory.
 */
package com.lanvalio.office.ui.dialogs.schedule

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.UserGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class ScheduleVisitsFilterDialogDirections private constructor() {
  public companion object {
    /**
     * Passes ovmCgId through as it is, including null.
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
