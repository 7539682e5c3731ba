/*
 * Binds one ChatContact to a row: its title, an icon picked from the room id prefix, a tint chosen
 * by row position, and a click listener that returns the contact to the adapter's handler.
 */
package com.lanvalio.features.chat.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.shared.network.chat.ChatContact
import com.lanvalio.features.chat.R
import core.common.OldUtils

internal class ChatContactViewHolder(
    itemView: View,
    private val clickHandler: (ChatContact) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These are nullable lookups, so a layout lacking either view leaves that part unset instead
     * of failing.
     */
    private val contactIcon: ImageView? = itemView.findViewById(R.id.list_item_chat_contact_icon)
    private val contactText: TextView? = itemView.findViewById(R.id.list_item_chat_contact_text)

    fun bind(contact: ChatContact) {
        contactText?.text = contact.title
        contactIcon?.setImageResource(getIconId(contact.roomId))
        // The tint cycles through OldUtils.colors by position; with five colors, row 7 takes index
        // 7 % 5 = 2.
        contactIcon?.setColorFilter(OldUtils.colors[layoutPosition % OldUtils.colors.size])

        // Set again on each bind so a recycled row reports the contact it now shows.
        itemView.setOnClickListener { clickHandler(contact) }
    }

    @DrawableRes
    private fun getIconId(roomId: String): Int {
        // Ids starting with "userv2-" or "user-" both get the group icon; any other id gets the
        // single-user icon.
        return when {
            roomId.startsWith("userv2-") -> com.selsano.core.designsystem.R.drawable.fa_user_group_simple_regular
            roomId.startsWith("user-") -> com.selsano.core.designsystem.R.drawable.fa_user_group_simple_regular
            else -> com.selsano.core.designsystem.R.drawable.fa_user_solid
        }
    }
}
