/*
 * Supplies the DiffUtil callback for caregiver suggestion details rows, and it reports every pair
 * of old and new items as different.
 */
package com.lanvalio.office.ui.visits.ovm.details

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto

internal class Differ : DiffUtil.ItemCallback<CaregiverSuggestionDetailsUiDto>() {
    /**
     * Since this always returns false, DiffUtil treats each update as removing all old rows and
     * inserting all new ones.
     */
    override fun areItemsTheSame(
        oldItem: CaregiverSuggestionDetailsUiDto,
        newItem: CaregiverSuggestionDetailsUiDto,
    ) = false

    override fun areContentsTheSame(
        oldItem: CaregiverSuggestionDetailsUiDto,
        newItem: CaregiverSuggestionDetailsUiDto,
    ) = false
}
