/*
 * Handles the contacts item of the chat screen's options menu by opening the central contacts
 * dialog for the current room. Every other menu item goes to the base chat fragment's handling.
 */
package com.lanvalio.office.ui.messages.central

import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import com.lanvalio.office.ui.messages.chat.OfficeChatFragment

class CentralChatFragment : OfficeChatFragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access, so it must not be read before
     * arguments are attached.
     */
    private val args: CentralChatFragmentArgs by navArgs()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.chat_menu_contacts) {
            // Opens the dialog in CHAT mode, keyed by this chat's room id, with no ovmCgId.
            val action = OfficeGraphDirections.actionGlobalCentralContactsDialog(ContactsUsecase.CHAT, id = args.roomId, null)
            navigateWith(action, findNavController())
            return true
        } else super.onOptionsItemSelected(item)
    }
}
