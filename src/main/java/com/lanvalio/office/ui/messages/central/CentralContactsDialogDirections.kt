/*
 * Offers the central contacts dialog the four navigation actions that OfficeGraphDirections
 * defines, each forwarding its arguments untouched. The class cannot be instantiated, so callers
 * use only the companion functions.
 */
package com.lanvalio.office.ui.messages.central

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

class CentralContactsDialogDirections private constructor() {
  companion object {
    /**
     * title may be null. CentralContactsDialog calls OfficeGraphDirections directly with a null
     * title rather than going through this wrapper.
     */
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String): NavDirections
        = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    public fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
