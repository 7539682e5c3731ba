/*
 * Helpers for contact UI. One builds a display name from name parts, and one builds a popup menu
 * whose chat, text and call entries show only when the matching identifier is present.
 */
package com.lanvalio.office.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.lanvalio.feature.office.R

class OfficeUiFactory {

    /**
     * Falls back to name only when both parts are null or blank; otherwise it joins them with one
     * space, so ("Ann", null) gives "Ann ".
     */
    fun getFullName(firstName: String?, lastName: String?, name: String? = null): String =
        if (firstName.orEmpty().isBlank() && lastName.orEmpty().isBlank()) name.orEmpty() else "${firstName.orEmpty()} ${lastName.orEmpty()}"

    fun createContactsPopupMenu(
        context: Context,
        anchorView: View,
        chatRoomId: String?,
        unicomThreadId: String?,
        phoneNumber: String?,
        showAppSetupWarning: Boolean = false,
    ): PopupMenu =
        PopupMenu(context, anchorView).also {
            it.menuInflater.inflate(R.menu.contact_menu, it.menu)
            it.setForceShowIcon(true)
            it.menu.apply {
                // Chat stays visible even without a room id when showAppSetupWarning is true.
                findItem(R.id.contact_menu_chat).isVisible = chatRoomId != null || showAppSetupWarning
                findItem(R.id.contact_menu_text).isVisible = unicomThreadId != null
                findItem(R.id.contact_menu_call).isVisible = phoneNumber != null
            }
        }

}
