/*
 * Displays the AI chat conversation in a RecyclerView. getItemViewType maps each AIChatUiDto
 * subtype to a view type id, onCreateViewHolder inflates the matching layout and holder for that
 * id, and onBindViewHolder hands the item to that holder's bind. Item changes are diffed with
 * VivAIChatUiDtoDiffer, and message holders are given goToLink so that tapping a message's image
 * can open its link.
 */
package com.lanvalio.features.ai.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.lanvalio.features.ai.databinding.ListItemAiChatBubbleBinding
import com.lanvalio.features.ai.databinding.ListItemAiChatEmptyBinding
import com.lanvalio.features.ai.databinding.ListItemAiChatErrorBinding
import com.lanvalio.features.ai.model.AIChatUiDto

internal class AIChatUiDtoAdapter : ListAdapter<AIChatUiDto, VivAIChatViewHolder>(VivAIChatUiDtoDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VivAIChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ERROR -> {
                val binding = ListItemAiChatErrorBinding.inflate(inflater, parent, false)
                VivAIChatViewHolder.InitialErrorViewHolder(binding)
            }
            VIEW_TYPE_EMPTY -> {
                val binding = ListItemAiChatEmptyBinding.inflate(inflater, parent, false)
                VivAIChatViewHolder.EmptyViewHolder(binding)
            }
            VIEW_TYPE_MESSAGE -> {
                val binding = ListItemAiChatBubbleBinding.inflate(inflater, parent, false)
                // Message holders call back into goToLink with the tapped view's context, so the
                // adapter itself keeps no Context.
                VivAIChatViewHolder.MessageViewHolder(binding, linkHandler = this::goToLink)
            }
            else -> throw IllegalArgumentException("Unsupported chat view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: VivAIChatViewHolder, position: Int) {
        val data = getItem(position)
        // Both the holder class and the item class are checked; a pair that does not match throws
        // rather than binding the wrong layout.
        when {
            holder is VivAIChatViewHolder.EmptyViewHolder && data is AIChatUiDto.Empty -> holder.bind(data)
            holder is VivAIChatViewHolder.MessageViewHolder && data is AIChatUiDto.Message -> holder.bind(data)
            holder is VivAIChatViewHolder.InitialErrorViewHolder && data is AIChatUiDto.Error -> holder.bind(data)
            else -> throw IllegalArgumentException("AI chat view holder and data do not match")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed AIChatUiDto subtypes, so a new subtype fails to
        // compile here until it gets a view type.
        return when (val data = getItem(position)) {
            is AIChatUiDto.Error -> VIEW_TYPE_ERROR
            is AIChatUiDto.Empty -> VIEW_TYPE_EMPTY
            is AIChatUiDto.Message -> VIEW_TYPE_MESSAGE
        }
    }

    private fun goToLink(context: Context, link: String) {
        val actionView = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            ContextCompat.startActivity(context, actionView, null)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link; ignore the tap.
        }
    }

    companion object {
        /**
         * The ids only need to be distinct; getItemViewType returns them and onCreateViewHolder
         * switches on them, so any other value throws there.
         */
        private const val VIEW_TYPE_ERROR = -1
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_MESSAGE = 1
    }
}
