/*
 * Binds a user row of the search dialog: avatar, name, optional subtitle, radio button and a
 * contact action menu. bindView sets up listeners that read the lateinit user field, and bindData
 * replaces that field on each bind, so bindData must run before any tap. Taps on the row and on
 * the radio both go to resultClickListener. Only the call item in the popup menu reaches
 * callActionListener.
 */
package com.lanvalio.office.ui.dialogs.search

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.selsano.core.ui.ext.getString
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultBinding
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.ui.OfficeUiFactory

internal class UserSearchResultViewHolder(
    itemView: View,
    private val resultClickListener: (UserSearchDto.User) -> Unit,
    private val callActionListener: (String) -> Unit,
    private val showRadioButton: Boolean
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ListItemSearchDialogResultBinding.bind(itemView)

    private lateinit var user: UserSearchDto.User

    fun bindView() {
        binding.root.setOnClickListener { resultClickListener(user) }
        binding.radio.setOnClickListener { resultClickListener(user) }

        binding.actionMenu.setOnClickListener {
            // The menu is rebuilt on each tap and gets only the phone number; chat room and thread
            // ids are always passed as null.
            val contactsPopupMenu = OfficeUiFactory().createContactsPopupMenu(
                context = it.context,
                anchorView = it,
                chatRoomId = null,
                unicomThreadId = null,
                phoneNumber = user.phoneNumber
            )
            contactsPopupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // The chat and text items are consumed without any action.
                    R.id.contact_menu_chat -> {
                    }
                    R.id.contact_menu_text -> {
                    }
                    R.id.contact_menu_call -> {
                        // If there is no phone number, the tap is consumed and the listener is not
                        // called.
                        callActionListener(
                            (user.phoneNumber ?: return@setOnMenuItemClickListener true)
                        )
                    }
                }
                true
            }

            contactsPopupMenu.show()
        }
    }

    fun bindData(userSearchDto: UserSearchDto.User) {
        user = userSearchDto

        // Radio visibility comes from the constructor flag, so it is the same for every row this
        // holder binds.
        binding.radio.isVisible = showRadioButton

        binding.radio.isChecked = userSearchDto.isSelected

        // The menu button shows if a room id, thread id or phone number is present, although the
        // menu itself only receives the phone number.
        binding.actionMenu.isVisible = user.roomId != null || user.threadId != null || user.phoneNumber != null

        with(binding.header) {
            profileUserAvatar.load(userSearchDto.avatar.avatar) {
                placeholder(userSearchDto.avatar.placeholder)
            }
            profileUserTitle.text = userSearchDto.name

            profileUserSubtitle.apply {
                // A string resource in infoRes takes precedence over the plain info text.
                text = if (userSearchDto.infoRes != null) {
                    getString(userSearchDto.infoRes)
                } else {
                    userSearchDto.info
                }
                // A missing or blank subtitle is hidden with GONE, so it takes no space.
                isGone = text.isNullOrBlank()
            }
        }
    }
}
