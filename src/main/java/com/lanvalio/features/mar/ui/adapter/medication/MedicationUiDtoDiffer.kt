/*
 * Tells DiffUtil which rows in the old and new medication lists are the same item, and whether a
 * matched row has changed.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto

class MedicationUiDtoDiffer : DiffUtil.ItemCallback<MedicationListUiDto>() {

    /**
     * Identity is per kind: headers match on local time, medications on medicationId,
     * administrations on administrationId, and errors on code. Items of different kinds never
     * match, so a change of kind becomes a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: MedicationListUiDto, newItem: MedicationListUiDto): Boolean {
        return when {
            oldItem is MedicationListUiDto.Header && newItem is MedicationListUiDto.Header ->
                oldItem.time.localDateTime == newItem.time.localDateTime

            oldItem is MedicationListUiDto.Medication && newItem is MedicationListUiDto.Medication ->
                oldItem.medicationId == newItem.medicationId

            oldItem is MedicationListUiDto.ScheduledAdministration && newItem is MedicationListUiDto.ScheduledAdministration ->
                oldItem.administrationId == newItem.administrationId

            oldItem is MedicationListUiDto.UnscheduledAdministration && newItem is MedicationListUiDto.UnscheduledAdministration ->
                oldItem.administrationId == newItem.administrationId

            oldItem is MedicationListUiDto.EmergencyButton && newItem is MedicationListUiDto.EmergencyButton -> true

            oldItem is MedicationListUiDto.Empty && newItem is MedicationListUiDto.Empty -> true

            oldItem is MedicationListUiDto.Error && newItem is MedicationListUiDto.Error ->
                oldItem.code == newItem.code

            else -> false
        }
    }

    /**
     * Matched rows are rebound whenever == reports any difference between the two items.
     */
    override fun areContentsTheSame(oldItem: MedicationListUiDto, newItem: MedicationListUiDto): Boolean {
        return oldItem == newItem
    }
}
