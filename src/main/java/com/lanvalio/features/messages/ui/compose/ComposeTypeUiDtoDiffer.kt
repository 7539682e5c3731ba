package com.lanvalio.features.messages.ui.compose

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto

internal class ComposeTypeUiDtoDiffer : DiffUtil.ItemCallback<ComposeTypeUiDto>() {

    /**
     * A Type row is identified by its room type with its type id or room id. Empty and error rows
     * never count as the same item.
     */
    override fun areItemsTheSame(oldItem: ComposeTypeUiDto, newItem: ComposeTypeUiDto): Boolean =
        when {
            oldItem is ComposeTypeUiDto.Type && newItem is ComposeTypeUiDto.Type ->
                oldItem.roomType == newItem.roomType &&
                    oldItem.typeId == newItem.typeId &&
                    oldItem.roomId == newItem.roomId
            else -> false
        }

    override fun areContentsTheSame(oldItem: ComposeTypeUiDto, newItem: ComposeTypeUiDto): Boolean =
        oldItem == newItem
}
