/*
 * Shows ChatContact items in a RecyclerView. One row layout is inflated per holder, and each
 * holder gets the caller's click handler so a tap hands its contact back. The whole list is
 * swapped through submitList.
 */
package com.lanvalio.features.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.shared.network.chat.ChatContact
import com.lanvalio.features.chat.R

internal class ChatContactAdapter(
    private val clickHandler: (ChatContact) -> Unit
) : RecyclerView.Adapter<ChatContactViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until submitList is first called.
     */
    private var data: List<ChatContact> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_chat_contact, parent, false)
        return ChatContactViewHolder(view, clickHandler)
    }

    override fun onBindViewHolder(holder: ChatContactViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces every row at once. A null list clears the rows, and notifyDataSetChanged rebinds
     * each visible row because no per-item diff is computed.
     */
    fun submitList(list: List<ChatContact>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
