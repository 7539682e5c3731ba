/*
 * Lets the office settings screen start four office-graph actions. Each factory passes its
 * arguments unchanged to the OfficeGraphDirections function of the same name, so the action ids
 * and argument Bundles are defined there. As a result, these actions stay consistent with the
 * other screens that forward to the same functions.
 */
package com.lanvalio.feature.office

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase

public class FragmentOfficeSettingsDirections private constructor() {
  public companion object {
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String,
        contactName: String): NavDirections =
        OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    public fun actionGlobalCentralContactsDialog(usecase: ContactsUsecase, id: String, ovmCgId:
        String?): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase,
        id, ovmCgId)

    /**
     * Takes no arguments, so navigating with the result passes only an action id and an empty
     * argument Bundle.
     */
    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
