/*
 * Turns network medication-administration records into form DTOs, then into ordered lists of UI
 * row models. Data passes through two stages: generateAdministrationDto picks a converter by
 * schedule type and builds a scheduled, as-needed or emergency DTO, and
 * generateAdministrationUiDtos dispatches on that DTO's subtype to build the rows. Each DTO gets a
 * fresh random UUID, and every row built from it reuses that id, except follow-up notes, which
 * keep their own ids. A DTO is read-only when a recorded administration already exists. A missing
 * DTO, or missing medication info for scheduled or as-needed entries, becomes a single BAD_DATA
 * error row.
 */
package com.lanvalio.features.mar.ui.factory

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.AsNeededAdministration
import com.selsano.core.model.caregiver.network.mar.administration.EmergencyAdministration
import com.selsano.core.model.caregiver.network.mar.administration.MedicationAdministration
import com.selsano.core.model.caregiver.network.mar.administration.ScheduledAdministration
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.consts.LocalAdministrationError
import com.lanvalio.features.mar.model.consts.MedicationIcon
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.data.AdministrationDto
import com.lanvalio.features.mar.model.dto.data.AsNeededAdministrationDto
import com.lanvalio.features.mar.model.dto.data.EmergencyAdministrationDto
import com.lanvalio.features.mar.model.dto.data.ScheduledAdministrationDto
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.model.dto.ui.MedicationTimesUiDto
import java.util.UUID

/**
 * Holds no state, so one instance can serve any number of conversions in any order.
 */
class AdministrationUiFactory {
    /**
     * For SCHEDULED and ASNEEDED the caller must pass a non-null medicationInfo, or the !! throws
     * a NullPointerException. Null is returned only by the scheduled path, when the result string
     * is unknown.
     */
    fun generateAdministrationDto(
        type: MedicationScheduleType,
        medicationInfo: MedicationInfo?,
        administration: MedicationAdministration?,
    ): AdministrationDto? = when(type) {
        // The cast targets a non-null type, so a null or differently typed administration throws
        // here. The other two branches accept null, which yields a blank, editable new entry.
        MedicationScheduleType.SCHEDULED -> generateScheduledAdministrationDto(medicationInfo!!, administration as ScheduledAdministration)
        MedicationScheduleType.ASNEEDED -> generateAsNeededAdministrationDto(medicationInfo!!, administration as AsNeededAdministration?)
        MedicationScheduleType.EMERGENCY -> generateEmergencyAdministrationDto(medicationInfo, administration as EmergencyAdministration?)
    }

    private fun generateScheduledAdministrationDto(
        medicationInfo: MedicationInfo,
        scheduledAdministration: ScheduledAdministration,
    ): ScheduledAdministrationDto? {
        val dose = scheduledAdministration.dose
        val instructions = scheduledAdministration.instructions

        val administrationDetails = scheduledAdministration.administrationDetails
        // An administration result that matches no known value yields no DTO at all
        val status = administrationDetails?.administrationResult?.let {
            // The match ignores case, and the return null leaves
            // generateScheduledAdministrationDto itself, not just the lambda.
            AdministrationResult.entries.find { result -> result.name.equals(it, ignoreCase = true) } ?: return null
        }

        val scheduledDate = MedicationTimesUiDto(
            scheduledAdministration.scheduledDate.utcDateTime,
            scheduledAdministration.scheduledDate.localDateTime,
        )
        // Only the local date-time is kept, and it is later split into separate time and date
        // fields.
        val administeredTime = administrationDetails?.administrationDate?.localDateTime
        
        return ScheduledAdministrationDto(
            id = UUID.randomUUID(),
            readOnly = scheduledAdministration.administrationDetails != null,
            medicationId = medicationInfo.id,
            administrationId = scheduledAdministration.id,
            scheduledDate = scheduledDate,
            dose = dose,
            instructions = instructions,
            status = status,
            comments = administrationDetails?.comments,
            administeredTime = administeredTime?.toLocalTime(),
            administeredDate = administeredTime?.toLocalDate(),
            followUps = administrationDetails?.followUps
        )
    }

    private fun generateAsNeededAdministrationDto(
        medicationInfo: MedicationInfo,
        asNeededAdministration: AsNeededAdministration?,
    ): AsNeededAdministrationDto {
        // A null record describes a new entry: not read-only, dose taken from the medication's
        // default, outcome left null.
        val administrationDate = asNeededAdministration?.administrationDate?.localDateTime

        return AsNeededAdministrationDto(
            id = UUID.randomUUID(),
            readOnly = asNeededAdministration != null,
            medicationId = medicationInfo.id,
            administeredTime = administrationDate?.toLocalTime(),
            administeredDate = administrationDate?.toLocalDate(),
            dosage = asNeededAdministration?.dose ?: medicationInfo.dose,
            reason = asNeededAdministration?.reason,
            comments = asNeededAdministration?.comments,
            outcome = if (asNeededAdministration != null) CallOutcomeOption.CONNECTED else null,
            approverName = asNeededAdministration?.approval?.approverName,
            approvalNotes = asNeededAdministration?.approval?.notes,
            followUps = asNeededAdministration?.followUps,
        )
    }

    /**
     * Medication info may be null here. Name, strength, form, route and dose are copied into the
     * DTO because the emergency UI builder receives no MedicationInfo.
     */
    private fun generateEmergencyAdministrationDto(
        medicationInfo: MedicationInfo?,
        emergencyAdministration: EmergencyAdministration?,
    ): EmergencyAdministrationDto {
        val administrationDate = emergencyAdministration?.administrationDate?.localDateTime
        return EmergencyAdministrationDto(
            id = UUID.randomUUID(),
            readOnly = emergencyAdministration != null,
            name = medicationInfo?.name,
            strength = medicationInfo?.strength,
            form = medicationInfo?.form,
            route = medicationInfo?.route,
            dosage = medicationInfo?.dose,
            administeredTime =  administrationDate?.toLocalTime(),
            administeredDate =  administrationDate?.toLocalDate(),
            reason = emergencyAdministration?.reason,
            comments = emergencyAdministration?.comments,
            followUps = emergencyAdministration?.followUps
        )
    }

    fun generateAdministrationUiDtos(
        medicationInfo: MedicationInfo?,
        administration: AdministrationDto?,
    ): List<AdministrationUiDto> {
        // A null DTO, for example from an unknown scheduled result, becomes one error row instead
        // of a form.
        if (administration == null) return listOf(AdministrationUiDto.Error(LocalAdministrationError.BAD_DATA))

        // As a returned expression the when must be exhaustive with no else branch, so a new DTO
        // subtype needs its own branch here.
        return when (administration) {
            is ScheduledAdministrationDto -> generateScheduledAdministrationUiDtos(medicationInfo, administration)
            is AsNeededAdministrationDto -> generateAsNeededAdministrationUiDtos(medicationInfo, administration)
            is EmergencyAdministrationDto -> generateEmergencyAdministrationUiDtos(administration)
        }
    }

    private fun generateScheduledAdministrationUiDtos(info: MedicationInfo?, administration: ScheduledAdministrationDto): List<AdministrationUiDto> {
        if (info == null) return listOf(AdministrationUiDto.Error(LocalAdministrationError.BAD_DATA))

        val readOnly = administration.readOnly
        val name = info.name
        val strength = info.strength
        val form = info.form
        val route = info.route
        val dose = administration.dose
        // The dose appears in the description only for read-only entries. For example, name
        // "Aspirin" and strength "81 mg" give the name "Aspirin, 81 mg", and a null strength gives
        // just "Aspirin".
        val expectedDose = if (administration.readOnly) dose else null
        val medicationName = listOfNotNull(name, strength).joinToString(", ")
        val medicationDescription = listOfNotNull(expectedDose, form, route).joinToString(", ")
        val icon = MedicationIcon.valueOfOrOther(info.icon)
        val followUps = generateFollowUpDtos(administration.followUps)
        // The drug summary row exists only when the medication has a description, and
        // listOfNotNull drops it otherwise.
        val drugSummary = info.description?.let { AdministrationUiDto.DrugSummary(administration.id, it) }
        // Row order is medication, comments, optional drug summary, then follow-up notes.
        return listOfNotNull(
            AdministrationUiDto.ScheduledMedication(administration.id,medicationName, medicationDescription, icon, dose, administration.instructions,
                administration.status, administration.scheduledDate, administration.administeredTime, administration.administeredDate, readOnly),
            AdministrationUiDto.Comments(administration.id, administration.comments, readOnly),
            drugSummary
        ) + followUps
    }

    private fun generateAsNeededAdministrationUiDtos(info: MedicationInfo?, administration: AsNeededAdministrationDto): List<AdministrationUiDto> {
        if (info == null) return listOf(AdministrationUiDto.Error(LocalAdministrationError.BAD_DATA))

        val readOnly = administration.readOnly
        val icon = MedicationIcon.valueOfOrOther(info.icon)
        val name = info.name
        val strength = info.strength
        val form = info.form
        val route = info.route
        // Editable entries describe the medication's default dose, while read-only ones show the
        // dosage that was recorded.
        val dose = if (readOnly) administration.dosage else info.dose
        val medicationName = listOfNotNull(name, strength).joinToString(", ")
        val medicationDescription = listOfNotNull(dose, form, route).joinToString(", ")
        val medicationDetails = AdministrationUiDto.AsNeededMedication(administration.id, medicationName, medicationDescription,
            icon, info.instructions)
        val drugSummary = info.description?.let { AdministrationUiDto.DrugSummary(administration.id, it) }
        val reason = AdministrationUiDto.Reason(administration.id, administration.reason, readOnly)
        val outcome = AdministrationUiDto.CallOutcome(administration.id, administration.outcome, readOnly)
        // Any outcome other than CONNECTED, including the null outcome of a new entry, yields only
        // these three rows, without comments, drug summary or follow-ups.
        if (administration.outcome != CallOutcomeOption.CONNECTED) {
            return listOf(medicationDetails, reason, outcome)
        }

        // Falls back to the medication's default dose when the DTO has no dosage.
        val administrationDose = administration.dosage ?: info.dose
        
        val dosage = AdministrationUiDto.AdministrationDetails(administration.id, administration.administeredTime, administration.administeredDate, administrationDose, readOnly)
        val instructions = AdministrationUiDto.ApprovalInstructions(administration.id, administration.approverName, administration.approvalNotes, readOnly)
        val comments = AdministrationUiDto.Comments(administration.id, administration.comments, administration.readOnly)
        val followUps = generateFollowUpDtos(administration.followUps)
        // Approval instructions come before administration details, and the optional drug summary
        // sits just before the follow-up notes.
        return listOfNotNull(medicationDetails, reason, outcome, instructions, dosage, comments, drugSummary) + followUps
    }

    /**
     * Needs no MedicationInfo and never returns an error row: three fixed rows come first, then
     * any follow-up notes.
     */
    private fun generateEmergencyAdministrationUiDtos(administration: EmergencyAdministrationDto): List<AdministrationUiDto> {
        val followUps = generateFollowUpDtos(administration.followUps)
        return listOf(
            AdministrationUiDto.EmergencyMedication(administration.id, administration.name, administration.strength, administration.form, administration.route,
                administration.dosage, administration.administeredTime, administration.administeredDate, administration.readOnly),
            AdministrationUiDto.Reason(administration.id, administration.reason, administration.readOnly),
            AdministrationUiDto.Comments(administration.id, administration.comments, administration.readOnly)
        ) + followUps
    }

    /**
     * A null list gives no rows, and each note keeps its own follow-up id and both UTC and local
     * timestamps.
     */
    private fun generateFollowUpDtos(followUps: List<FollowUp>?): List<AdministrationUiDto> {
        if (followUps == null) return emptyList()
        return followUps.map {
            AdministrationUiDto.FollowUpNote(it.id, it.note, MedicationTimesUiDto(it.followUpDate.utcDateTime, it.followUpDate.localDateTime))
        }
    }
}
