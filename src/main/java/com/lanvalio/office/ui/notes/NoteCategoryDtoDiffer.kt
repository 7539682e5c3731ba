package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.notes.NoteCategoryDto

/**
 * Treats two categories as the same row when their ids match, and as unchanged when the name and
 * icon match. For other kinds of item, both checks fall back to equality.
 */
internal class NoteCategoryDtoDiffer : DiffUtil.ItemCallback<NoteCategoryDto>() {
    override fun areItemsTheSame(oldItem: NoteCategoryDto, newItem: NoteCategoryDto): Boolean =
        when {
            oldItem is NoteCategoryDto.Category && newItem is NoteCategoryDto.Category ->
                oldItem.id == newItem.id
            else -> oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: NoteCategoryDto, newItem: NoteCategoryDto): Boolean =
        when {
            // Checked state is not compared here, so a change in selection alone does not make the
            // list rebind a row.
            oldItem is NoteCategoryDto.Category && newItem is NoteCategoryDto.Category ->
                oldItem.name == newItem.name && oldItem.iconRes == newItem.iconRes
            else -> oldItem == newItem
        }
}
