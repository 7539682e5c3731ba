/*
 * Tells ListAdapter which old and new sections are the same row: addresses match by intentAddress,
 * time sections by headerLabel, and mixed types by full equality; contents count as unchanged only
 * when the objects are equal.
 */
package com.lanvalio.office.ui.schedule.evv.details

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto

internal class EVVDetailsDiffCallback : DiffUtil.ItemCallback<EVVDetailsSectionUiDto>() {
    override fun areItemsTheSame(oldItem: EVVDetailsSectionUiDto, newItem: EVVDetailsSectionUiDto): Boolean {
        return when {
            oldItem is EVVDetailsSectionUiDto.Address && newItem is EVVDetailsSectionUiDto.Address -> {
                // Note: Here the intentAddress also acts as unique address identifier
                oldItem.intentAddress == newItem.intentAddress
            }
            oldItem is EVVDetailsSectionUiDto.Time && newItem is EVVDetailsSectionUiDto.Time -> {
                // Two time sections with the same header label count as one row, so labels should
                // be distinct within a list.
                oldItem.headerLabel == newItem.headerLabel
            }
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: EVVDetailsSectionUiDto, newItem: EVVDetailsSectionUiDto): Boolean = oldItem == newItem
}
