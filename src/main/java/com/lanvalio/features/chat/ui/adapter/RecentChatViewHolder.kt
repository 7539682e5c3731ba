/*
 * Binds one recent-chat row in a RecyclerView list. bind sets the title, picks an icon from the
 * room id, tints the icon and title by read state, and fills the second row from the last message
 * when that message has text. Each bind first hides the second row, because holders are reused
 * across items and would otherwise keep an earlier chat's subtitle and date. A click on the row
 * passes the bound chat to the handler given at construction.
 */
package com.lanvalio.features.chat.ui.adapter

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.shared.network.chat.Message
import com.selsano.core.model.shared.network.chat.RecentChat
import com.lanvalio.features.chat.R

class RecentChatViewHolder(itemView: View,
                           private val clickHandler: (recentChat: RecentChat) -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder and kept nullable, so a layout missing one of these ids
     * still binds; every later use goes through a safe call.
     */
    private val chatIcon :ImageView? = itemView.findViewById(R.id.list_item_recent_chat_icon)
    private val chatTitle: TextView? = itemView.findViewById(R.id.list_item_recent_chat_title)
    private val chatSubtitle: TextView? = itemView.findViewById(R.id.list_item_recent_chat_subtitle)
    private val lastMessageDate: TextView? = itemView.findViewById(R.id.list_item_recent_chat_last_message_date)

    fun bind(chat: RecentChat) {

        // hide the second row
        chatSubtitle?.visibility = View.GONE
        lastMessageDate?.visibility = View.GONE

        chatTitle?.text = chat.title
        chatIcon?.setImageResource(getIconId(chat.roomId))

        // change the entries color due to read or not
        if (chat.hasRead) {
            // Both branches set both colors, so a reused row never keeps the tint of the chat it
            // showed before.
            chatIcon?.setColorFilter(ContextCompat.getColor(itemView.context, com.selsano.core.designsystem.R.color.icon_tint_gray))
            chatTitle?.setTextColor(ContextCompat.getColor(itemView.context, com.selsano.core.designsystem.R.color.black))
        }
        else {
            val tintColor = ContextCompat.getColor(itemView.context, com.selsano.core.designsystem.R.color.off_orange)
            chatIcon?.setColorFilter(tintColor)
            chatTitle?.setTextColor(tintColor)
        }

        chat.lastMessage?.also {
            displayLastMessage(it)
        }

        // The listener is replaced on every bind, so a click reports the chat bound most recently.
        itemView.setOnClickListener {
            clickHandler.invoke(chat)
        }
    }

    private fun displayLastMessage(lastMessage: Message) {
        // A blank text leaves the second row hidden as bind set it, even though a last message
        // exists.
        if (lastMessage.text.isNotBlank()) {
            chatSubtitle?.visibility = View.VISIBLE
            lastMessageDate?.visibility = View.VISIBLE

            val subtitleText = "${lastMessage.userFirstName}: ${lastMessage.text}"

            // Span from the send time to now, at minute resolution.
            val dateLastSentString = DateUtils.getRelativeTimeSpanString(
                lastMessage.sendDate.time,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_SHOW_TIME
            )

            chatSubtitle?.text = subtitleText
            lastMessageDate?.text = dateLastSentString
        }
    }

    /**
     * Room ids beginning with "dm-", such as "dm-7", get the single-user icon; every other id gets
     * the group icon.
     */
    private fun getIconId(roomId: String): Int {
        return if (roomId.startsWith("dm-")) {
            com.selsano.core.designsystem.R.drawable.fa_user_solid
        } else {
            com.selsano.core.designsystem.R.drawable.fa_people_group_solid
        }
    }
}
