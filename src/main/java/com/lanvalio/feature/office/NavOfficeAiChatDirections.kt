/*
 * Lets the office AI chat screen start four office-graph actions by passing arguments unchanged to
 * the matching OfficeGraphDirections factories. Any change to the keys or action ids must
 * therefore be made in OfficeGraphDirections, where these same functions are defined.
 */
package com.lanvalio.feature.office

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase

public class NavOfficeAiChatDirections private constructor() {
  public companion object {
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String,
        contactName: String): NavDirections =
        OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    /**
     * A null ovmCgId is passed through as is and reaches the Bundle as a null string value.
     */
    public fun actionGlobalCentralContactsDialog(usecase: ContactsUsecase, id: String, ovmCgId:
        String?): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase,
        id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
