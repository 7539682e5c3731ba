package com.lanvalio.office.ui.adapters

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.lanvalio.office.model.dto.RadioTitleSubtitleUiDto

/**
 * Item callback of [RadioTitleSubtitleListAdapter]: rows are matched by id, and a change of text
 * or of the checked state rebinds the row.
 */
class DiffUtil : ItemCallback<RadioTitleSubtitleUiDto>() {
    override fun areItemsTheSame(oldItem: RadioTitleSubtitleUiDto, newItem: RadioTitleSubtitleUiDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RadioTitleSubtitleUiDto, newItem: RadioTitleSubtitleUiDto): Boolean =
        oldItem == newItem
}
