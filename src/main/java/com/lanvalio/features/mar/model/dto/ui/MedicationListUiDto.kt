package com.lanvalio.features.mar.model.dto.ui

import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.MedicationIcon
import com.lanvalio.features.mar.model.consts.MedicationListError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType

/**
 * Strongly-typed UI model for a single row (or header) in the MAR medication list.
 */
sealed class MedicationListUiDto {

    /**
     * Header row for a time block, with finished/total counts and its expanded state.
     */
    data class Header(
        val time: MedicationTimesUiDto,
        val finishedCount: Int,
        val totalCount: Int,
        val isExpanded: Boolean,
    ) : MedicationListUiDto()

    /**
     * Scheduled administration row.
     *
     * administeredTime, administrationResult and newestFollowUpTime may be null.
     */
    data class ScheduledAdministration(
        val administrationId: String,
        val medicationId: String,
        val title: String,
        val subtitle: String,
        val icon: MedicationIcon,
        val instructions: String?,
        val dose: String,
        val scheduledTime: MedicationTimesUiDto,
        val administeredTime: MedicationTimesUiDto?,
        val administrationResult: AdministrationResult?,
        val newestFollowUpTime: MedicationTimesUiDto?,
        val followUpCount: Int
    ) : MedicationListUiDto()

    /**
     * Unscheduled administration row.
     */
    data class UnscheduledAdministration(
        val administrationId: String,
        val medicationId: String,

        val type: MedicationScheduleType,
        val title: String,
        val subtitle: String,
        val icon: MedicationIcon,
        val instructions: String?,

        val administeredTime: MedicationTimesUiDto,
        val newestFollowUpTime: MedicationTimesUiDto?,
        val followUpCount: Int
    ) : MedicationListUiDto()

    /**
     * Medication row.
     */
    data class Medication(
        val medicationId: String,
        val title: String,
        val subtitle: String,
        val icon: MedicationIcon,
        val instructions: String?
    ) : MedicationListUiDto()

    /** Emergency button row. */
    data object EmergencyButton : MedicationListUiDto()

    /** Empty list. */
    data object Empty: MedicationListUiDto()

    /** Error state with its error code. */
    data class Error(val code: MedicationListError) : MedicationListUiDto()
}
