/*
 * Defines a closed set of immutable data variants, each describing one piece of content for a
 * medication administration view. Most variants pair an id with nullable field values and a
 * readOnly flag, so the same shape can hold a partly filled entry in either an editable or a
 * locked state.
 */
package com.lanvalio.features.mar.model.dto.ui

import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.consts.LocalAdministrationError
import com.lanvalio.features.mar.model.consts.MedicationIcon
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

/**
 * Sealed, so every subtype is declared here and a `when` over it can be exhaustive without an else
 * branch; adding a variant makes each such exhaustive `when` fail to compile until it handles the
 * new case.
 */
sealed class AdministrationUiDto {
    
    /**
     * The only variant with no id field, so it cannot be matched to a particular entry by id.
     */
    data class Error (
        val code: LocalAdministrationError
    ) : AdministrationUiDto()
    
    data class DrugSummary(
        val id: UUID,
        val summary: String
    ) : AdministrationUiDto()
    
    data class ApprovalInstructions(
        val id: UUID,
        val name: String?,
        val notes: String?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    data class CallOutcome(
        val id: UUID,
        val outcome: CallOutcomeOption?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    data class Reason (
        val id: UUID,
        val reason: String?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    /**
     * Title, subtitle, icon, dose and scheduled time are required, while result and the
     * administered date and time stay null until they are set.
     */
    data class ScheduledMedication(
        val id: UUID,
        val title: String,
        val subtitle: String,
        val icon: MedicationIcon,
        val dose: String,
        val instructions: String?,
        val result: AdministrationResult?,
        val scheduledTime: MedicationTimesUiDto,
        val administeredTime: LocalTime?,
        val administeredDate: LocalDate?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    /**
     * Unlike the scheduled and emergency variants, this one has no result, administered time or
     * readOnly flag.
     */
    data class AsNeededMedication(
        val id: UUID,
        val title: String,
        val subtitle: String,
        val icon: MedicationIcon,
        val instructions: String?
    ) : AdministrationUiDto()
    
    data class EmergencyMedication(
        val id: UUID,
        val name: String?,
        val strength: String?,
        val form: String?,
        val route: String?,
        val dosage: String?,
        val administeredTime: LocalTime?,
        val administeredDate: LocalDate?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    data class AdministrationDetails (
        val id: UUID,
        val administeredTime: LocalTime?,
        val administeredDate: LocalDate?,
        val dosage: String?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    data class Comments(
        val id: UUID,
        val comments: String?,
        val readOnly: Boolean
    ) : AdministrationUiDto()
    
    /**
     * Its id is a String rather than a UUID, so code that looks up entries by UUID cannot handle
     * it the same way as the other variants.
     */
    data class FollowUpNote(
        val id: String,
        val text: String,
        val followUpTime: MedicationTimesUiDto
    ) : AdministrationUiDto()
}
