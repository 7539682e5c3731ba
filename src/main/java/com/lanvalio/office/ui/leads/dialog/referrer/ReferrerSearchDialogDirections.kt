/*
 * Exposes the navigation actions available from the referrer search dialog. Each companion
 * function only forwards its arguments to the matching OfficeGraphDirections function and returns
 * that NavDirections unchanged. The private constructor leaves the companion functions as the only
 * way to use the class.
 */
package com.lanvalio.office.ui.leads.dialog.referrer

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

class ReferrerSearchDialogDirections private constructor() {
  companion object {
    public fun actionGlobalCentralChatFragment(
      roomId: String,
      title: String?,
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(
      threadId: String,
      contactName: String,
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    /**
     * ovmCgId may be null and is passed through as given.
     */
    public fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment():
        NavDirections = OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
