/*
 * Tells ListAdapter how to match PTO list items between two submitted lists. Temp-unavailability
 * entries are matched by id, so a changed request updates its existing row. Every other pairing,
 * including mixed subtypes, is matched by full equality.
 */
package com.lanvalio.features.pto.ui.list

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.features.pto.model.dto.PTOListUiDto

internal class PTOListDiffCallback : DiffUtil.ItemCallback<PTOListUiDto>() {
    override fun areItemsTheSame(oldItem: PTOListUiDto, newItem: PTOListUiDto): Boolean {
        return if (oldItem is PTOListUiDto.TempUnavailability && newItem is PTOListUiDto.TempUnavailability) {
            oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: PTOListUiDto, newItem: PTOListUiDto): Boolean {
        return if (oldItem is PTOListUiDto.TempUnavailability && newItem is PTOListUiDto.TempUnavailability) {
            // The whole item is compared, so any change on the same request rebinds
            // the row.
            oldItem == newItem
        } else {
            oldItem == newItem
        }
    }
}
