/*
 * Gives the address search dialog four actions of the office navigation graph, each returning the
 * NavDirections that OfficeGraphDirections builds from the same arguments.
 */
package com.lanvalio.office.ui.leads.dialog.address

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

/**
 * The private constructor means no instance is made; callers use only the companion functions.
 */
public class AddressSearchDialogDirections private constructor() {

  public companion object {
    /**
     * Each function passes its arguments straight to the matching OfficeGraphDirections call, so
     * any change there reaches this dialog unchanged.
     */
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections = OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String,
        contactName: String): NavDirections = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    public fun actionGlobalCentralContactsDialog(usecase: ContactsUsecase, id: String,
        ovmCgId: String?): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
