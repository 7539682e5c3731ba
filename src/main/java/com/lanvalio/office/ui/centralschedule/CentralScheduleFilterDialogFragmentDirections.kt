/*
 * Exposes navigation actions under this dialog's name, each forwarding unchanged to the matching
 * OfficeGraphDirections call. This gives holders of this class the graph's global actions and the
 * schedule-to-filter action. The private constructor leaves only the companion functions usable.
 */
package com.lanvalio.office.ui.centralschedule

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

class CentralScheduleFilterDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String): NavDirections =
        OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    /**
     * ovmCgId is nullable and is passed through as given.
     */
    fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id,
        ovmCgId)

    fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
