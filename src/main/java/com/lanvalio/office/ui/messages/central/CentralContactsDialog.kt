/*
 * Sends the contact dialog's chat and text actions to the central chat and unicom screens. Each
 * builds an action from OfficeGraphDirections and navigates with this dialog's nav controller.
 */
package com.lanvalio.office.ui.messages.central

import androidx.navigation.fragment.findNavController
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.office.ui.contacts.ContactsDialog

class CentralContactsDialog : ContactsDialog() {

    override fun onChatPressed(roomId: String?, showAppSetupWarning: Boolean) {
        // The setup warning takes priority, so no navigation happens even when a room id is given.
        // A null room id with no warning does nothing.
        if (showAppSetupWarning) {
            appSetupWarningDialog?.showDialog()
        } else if (roomId != null) {
            val action = OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, null)
            navigateWith(action, findNavController())
        }
    }

    override fun onTextPressed(threadId: String, contactName: String) {
        val action = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)
        navigateWith(action, findNavController())
    }
}
