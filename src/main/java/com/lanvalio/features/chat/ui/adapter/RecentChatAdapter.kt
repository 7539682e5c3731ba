/*
 * Shows RecentChat items in a RecyclerView with one row layout and gives each holder the caller's
 * click handler. The list is replaced wholesale through submitList.
 */
package com.lanvalio.features.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.shared.network.chat.RecentChat
import com.lanvalio.features.chat.R

internal class RecentChatAdapter(
    private val clickHandler: (RecentChat) -> Unit
) : RecyclerView.Adapter<RecentChatViewHolder>() {

    /**
     * Starts empty, so no rows appear before the first submitList.
     */
    private var data: List<RecentChat> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_recent_chat, parent, false)
        return RecentChatViewHolder(view, clickHandler)
    }

    override fun onBindViewHolder(holder: RecentChatViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * A null list clears the rows, and notifyDataSetChanged rebinds every visible row because no
     * per-item diff is done.
     */
    fun submitList(list: List<RecentChat>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
