/*
 * Tells DiffUtil whether two AdministrationUiDto items are the same row and whether that row's
 * content changed, for AdministrationUiDtoAdapter's list updates.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

internal class AdministrationUiDtoDiffer : DiffUtil.ItemCallback<AdministrationUiDto>() {

    /**
     * Two items count as the same row only when both are the same subtype and share an id, so a
     * ScheduledMedication and a Reason with equal ids are still different rows. Error items have
     * no branch and fall to else, so an Error is never matched to an old one; DiffUtil removes and
     * re-inserts it rather than updating it in place.
     */
    override fun areItemsTheSame(oldItem: AdministrationUiDto, newItem: AdministrationUiDto): Boolean =
        when {
            oldItem is AdministrationUiDto.ScheduledMedication && newItem is AdministrationUiDto.ScheduledMedication ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.AsNeededMedication && newItem is AdministrationUiDto.AsNeededMedication ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.EmergencyMedication && newItem is AdministrationUiDto.EmergencyMedication ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.DrugSummary && newItem is AdministrationUiDto.DrugSummary ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.Reason && newItem is AdministrationUiDto.Reason ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.CallOutcome && newItem is AdministrationUiDto.CallOutcome ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.ApprovalInstructions && newItem is AdministrationUiDto.ApprovalInstructions ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.AdministrationDetails && newItem is AdministrationUiDto.AdministrationDetails ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.Comments && newItem is AdministrationUiDto.Comments ->
                oldItem.id == newItem.id

            oldItem is AdministrationUiDto.FollowUpNote && newItem is AdministrationUiDto.FollowUpNote ->
                oldItem.id == newItem.id

            else -> false
        }

    /**
     * Relies on the items' equals and is only reached after areItemsTheSame returns true. A false
     * result makes the adapter rebind that row.
     */
    override fun areContentsTheSame(oldItem: AdministrationUiDto, newItem: AdministrationUiDto): Boolean =
        oldItem == newItem
}
