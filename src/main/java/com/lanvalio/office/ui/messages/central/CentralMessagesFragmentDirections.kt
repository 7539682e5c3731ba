/*
 * Exposes, for the central messages screen, the same four actions as OfficeGraphDirections. Each
 * one delegates directly and returns its NavDirections without changing any argument. The private
 * constructor blocks instances.
 */
package com.lanvalio.office.ui.messages.central

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

class CentralMessagesFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    /**
     * Both threadId and contactName must be non-null here, unlike the chat action's nullable
     * title.
     */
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
