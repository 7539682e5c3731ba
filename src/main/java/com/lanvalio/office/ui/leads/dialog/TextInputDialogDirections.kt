/*
 * Exposes four global navigation actions under this dialog's name, each returning the
 * NavDirections that OfficeGraphDirections builds from the same arguments. The private constructor
 * leaves the companion as the only entry point, so nothing instantiates the class.
 */
package com.lanvalio.office.ui.leads.dialog

import androidx.navigation.NavDirections

import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections

class TextInputDialogDirections private constructor() {
    companion object {
        fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections = OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

        fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String): NavDirections = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

        /**
         * ovmCgId may be null and is forwarded unchanged.
         */
        fun actionGlobalCentralContactsDialog(usecase: ContactsUsecase, id: String, ovmCgId: String?): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id, ovmCgId)

        fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections = OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
    }
}
