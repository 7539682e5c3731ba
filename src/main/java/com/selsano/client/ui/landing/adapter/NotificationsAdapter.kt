/*
 * Shows notifications held in the base adapter's items list. The comparison hooks treat items as
 * the same entry when their notificationType matches, and as unchanged when their message text
 * matches. Each row renders its message as HTML and shows an action button that passes the
 * notification to the adapter's click listener.
 */
package com.selsano.client.ui.landing.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.R
import com.selsano.client.databinding.ItemNotificationsBinding
import com.selsano.client.model.network.responses.landing.Notification
import com.selsano.client.ui.base.BaseRvAdapter
import com.selsano.client.util.ext.inflateRvView

class NotificationsAdapter(private val clickListener: (Notification) -> Unit) :
    BaseRvAdapter<Notification, NotificationsAdapter.NotificationsViewHolder>() {

    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        // Only the type is compared, so two notifications of the same type count as one identity
        // even if their messages differ.
        return oldItem.notificationType == newItem.notificationType
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        // No field but the message is compared, so changes elsewhere in a Notification don't mark
        // its content as changed.
        return oldItem.message == newItem.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder(parent.inflateRvView(R.layout.item_notifications))
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    inner class NotificationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on each rebind.
         */
        private val binding: ItemNotificationsBinding = ItemNotificationsBinding.bind(itemView)

        fun bindView(notification: Notification) {
            val notificationText = notification.message
            binding.notificationText.text =
                HtmlCompat.fromHtml(notificationText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            setNotificationAction(notification)
        }

        private fun setNotificationAction(notification: Notification) {
            // The button is set visible on each bind, so no recycled row keeps a hidden state.
            binding.notificationActionButton.visibility = View.VISIBLE
            binding.notificationActionButton.setOnClickListener {
                // This calls the outer adapter's listener, which the holder can reach because it
                // is an inner class.
                clickListener(notification)
            }
        }
    }
}
