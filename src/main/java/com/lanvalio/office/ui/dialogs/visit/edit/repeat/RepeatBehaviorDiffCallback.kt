package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import androidx.recyclerview.widget.DiffUtil

/**
 * Day chips are matched by their id; a change of selection rebinds the chip.
 */
class RepeatBehaviorDiffCallback : DiffUtil.ItemCallback<RepeatDayChipUiDto>() {
    override fun areItemsTheSame(oldItem: RepeatDayChipUiDto, newItem: RepeatDayChipUiDto): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RepeatDayChipUiDto, newItem: RepeatDayChipUiDto): Boolean =
        oldItem == newItem
}
