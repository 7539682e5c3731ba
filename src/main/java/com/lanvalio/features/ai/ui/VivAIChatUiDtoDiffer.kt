/*
 * Lets ListAdapter match old and new chat items by id alone and decide whether a matched item
 * needs rebinding.
 */
package com.lanvalio.features.ai.ui

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.features.ai.model.AIChatUiDto

class VivAIChatUiDtoDiffer : DiffUtil.ItemCallback<AIChatUiDto>() {
    override fun areItemsTheSame(oldItem: AIChatUiDto, newItem: AIChatUiDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AIChatUiDto, newItem: AIChatUiDto): Boolean {
        return when {
            oldItem is AIChatUiDto.Message && newItem is AIChatUiDto.Message -> {
                // Links are compared by their text and url through safe calls, so two messages
                // that both have no link are equal on that part.
                oldItem.text == newItem.text
                    && oldItem.time == newItem.time
                    && oldItem.ownMessage == newItem.ownMessage
                    && oldItem.link?.text == newItem.link?.text
                    && oldItem.link?.url == newItem.link?.url
                    && oldItem.imageUrl == newItem.imageUrl
            }
            // Empty and Error hold nothing compared here, so two of the same kind are always
            // unchanged; mixed kinds give false.
            oldItem is AIChatUiDto.Empty && newItem is AIChatUiDto.Empty -> return true
            oldItem is AIChatUiDto.Error && newItem is AIChatUiDto.Error -> return true
            else -> false
        }
    }
}
