package com.lanvalio.features.pto.ui.editing

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto

/**
 * Each section kind appears at most once on the screen, so two rows are the same item when they
 * share the section id; their contents are the same when the data classes are equal.
 */
class PTORequestEditingDiffCallback : DiffUtil.ItemCallback<PTORequestEditingUiDto>() {

    override fun areItemsTheSame(oldItem: PTORequestEditingUiDto, newItem: PTORequestEditingUiDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PTORequestEditingUiDto, newItem: PTORequestEditingUiDto): Boolean {
        return oldItem == newItem
    }
}
