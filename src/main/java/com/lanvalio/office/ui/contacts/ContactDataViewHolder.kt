/*
 * Binds one contact row: it builds a comma-joined subtitle, loads an avatar, and wires an overflow
 * button that opens a popup menu whose chat, text and call items go to the three callbacks given
 * at construction. bind returns that overflow button to the caller. The button is hidden when the
 * contact has no chat room id, no thread id and no phone number.
 */
package com.lanvalio.office.ui.contacts

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultBinding
import com.lanvalio.office.model.dto.ContactUiDto.ContactData
import com.lanvalio.office.ui.OfficeUiFactory

class ContactDataViewHolder(
    private val binding: ListItemSearchDialogResultBinding,
    private val awsConfig: AwsConfiguration?,
    private val onChatPressed: (chatRoomId: String?, showAppSetupWarning: Boolean) -> Unit,
    private val onTextPressed: (unicomThreadId: String, title: String) -> Unit,
    private val onCallPressed: (phoneNumber: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A function that binds the [ContactData] to the views.
     *
     * @return [ImageButton] The overflow menu button.
     */
    fun bind(data: ContactData): ImageButton = with(binding) {
        radio.visibility = View.GONE
        header.apply {
            profileUserTitle.text = data.name
            profileUserSubtitle.apply {
                // Up to four parts are joined and blank ones dropped; for example an absent
                // prefix, subtitle "Sales", the primary flag set and the emergency flag clear give
                // "Sales" followed by a comma and the primary suffix text.
                text = listOf(
                    data.subtitlePrefixRes?.let { context.getString(it) }.orEmpty(),
                    data.subtitle,
                    data.isPrimaryContact.takeIf { it }?.let { context.getString(R.string.contacts_suffix_primary) }.orEmpty(),
                    data.isEmergencyContact.takeIf { it }?.let { context.getString(R.string.contacts_suffix_emergency) }.orEmpty()
                )
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
                // If every part was blank the line is hidden, so it takes no space.
                visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            }

            // A new factory is built on each bind from the row's context and the config, which may
            // be null; it gets both the name and the URL.
            val avatarDto = AWSAvatarFactory(root.context, awsConfig)
                .getAvatar(data.name, data.avatarUrl)
            profileUserAvatar.load(
                data = avatarDto.avatar
            )
        }
        return actionMenu.apply {
            // The menu is hidden only when all three targets are null; any one non-null value
            // shows it.
            visibility = if (
                data.chatRoomId == null &&
                data.unicomThreadId == null &&
                data.phoneNumber == null
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The listener is replaced on every bind, so a recycled holder captures the data from
            // its latest bind.
            setOnClickListener {
                // The popup is created on each click, and the same ids and warning flag that
                // decide its items are passed in.
                val popupMenu = OfficeUiFactory().createContactsPopupMenu(
                    context,
                    actionMenu,
                    data.chatRoomId,
                    data.unicomThreadId,
                    data.phoneNumber,
                    data.showAppSetupWarning
                ).apply {
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.contact_menu_chat -> {
                                onChatPressed(data.chatRoomId, data.showAppSetupWarning)
                            }
                            R.id.contact_menu_text -> {
                                // A null thread id ends the click here; after the check the value
                                // is passed as non-null.
                                data.unicomThreadId ?: return@setOnMenuItemClickListener true
                                onTextPressed(data.unicomThreadId, data.name)
                            }
                            R.id.contact_menu_call -> {
                                data.phoneNumber ?: return@setOnMenuItemClickListener true
                                onCallPressed(data.phoneNumber)
                            }
                            else -> { }
                        }
                        // Every click counts as handled, including unknown ids and the early
                        // returns above.
                        true
                    }
                }
                popupMenu.show()
            }
        }
    }
}
