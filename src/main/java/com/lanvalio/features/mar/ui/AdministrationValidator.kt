/*
 * Turns administration form DTOs into network submission requests, giving null when a required
 * field is missing or blank. validateUserInput picks the builder by DTO type and, for as-needed
 * entries, by call outcome, and reports only whether a submission could be built. Each builder
 * puts early returns inside its constructor arguments, so the first missing field ends the whole
 * call and no partly filled request is ever made. A separate helper checks the rough shape of a
 * dosage string.
 */
package com.lanvalio.features.mar.ui

import com.selsano.core.model.caregiver.network.mar.MedicationApproval
import com.selsano.core.model.caregiver.network.mar.requests.AsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.EmergencyAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.FailedAsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.ScheduledAdministrationSubmission
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.dto.data.AdministrationDto
import com.lanvalio.features.mar.model.dto.data.AsNeededAdministrationDto
import com.lanvalio.features.mar.model.dto.data.EmergencyAdministrationDto
import com.lanvalio.features.mar.model.dto.data.ScheduledAdministrationDto
import java.time.LocalDateTime
import java.time.OffsetDateTime

class AdministrationValidator {

    /**
     * Returns false for a null DTO; for any other DTO it builds the matching submission and keeps
     * only whether the result was non-null.
     */
    fun validateUserInput(dto: AdministrationDto?): Boolean {
        return when (dto) {
            is ScheduledAdministrationDto -> validateScheduledAdministration(dto) != null
            is AsNeededAdministrationDto -> {
                // A null outcome also takes this branch, and the failed builder then rejects it,
                // so an as-needed entry with no outcome is always invalid.
                if (dto.outcome != CallOutcomeOption.CONNECTED) {
                    validateFailedAsNeededAdministration(dto) != null
                } else {
                    validateSuccessfulAsNeededAdministration(dto) != null
                }
            }
            is EmergencyAdministrationDto -> validateEmergencyAdministration(dto) != null
            null -> false
        }
    }

    /**
     * The labeled return exits the whole function from inside the let lambdas, so a date without a
     * time, or a null status, yields null; comments are passed through and may be null.
     */
    fun validateScheduledAdministration(dto: ScheduledAdministrationDto): ScheduledAdministrationSubmission? {
        return ScheduledAdministrationSubmission(
            medicationId = dto.medicationId,
            scheduledAdministrationId = dto.administrationId,
            administrationDate = dto.administeredDate.let { administeredDate ->
                administeredDate ?: return@validateScheduledAdministration null
            }.let { administeredDate ->
                LocalDateTime.of(
                    administeredDate,
                    dto.administeredTime.let { administeredTime ->
                        administeredTime ?: return@validateScheduledAdministration null
                    }
                )
            },
            comments = dto.comments,
            administrationResult = dto.status?.name ?: return null
        )
    }

    /**
     * Requires date, time and non-blank reason, dosage, approver name and approval notes, and the
     * outcome must be CONNECTED; for example, a blank approver name returns null even when every
     * other field is filled in.
     */
    fun validateSuccessfulAsNeededAdministration(dto: AsNeededAdministrationDto): AsNeededAdministrationSubmission? {
        return AsNeededAdministrationSubmission(
            medicationId = dto.medicationId,
            administrationDate = dto.administeredDate.let { administeredDate ->
                administeredDate ?: return null
            }.let { administeredDate ->
                LocalDateTime.of(
                    administeredDate,
                    dto.administeredTime.let { administeredTime ->
                        administeredTime ?: return null
                    }
                )
            },
            reason = dto.reason.let { reason ->
                reason?.takeIf { reason.isNotBlank() } ?: return null
            },
            dose = dto.dosage.let { dosage ->
                dosage?.takeIf { dosage.isNotBlank() } ?: return null
            },
            approval = MedicationApproval(
                approverName = dto.approverName.let { approverName ->
                    approverName?.takeIf { approverName.isNotBlank() } ?: return null
                },
                notes = dto.approvalNotes.let { notes ->
                    notes?.takeIf { notes.isNotBlank() } ?: return null
                }
            ),
            administrationResult = dto.outcome?.takeIf { it == CallOutcomeOption.CONNECTED }?.name ?: return null,
            comments = dto.comments
        )
    }

    /**
     * Needs only a reason and an outcome other than CONNECTED; the reason is checked for null but
     * not for blankness, and the date is the current moment with its offset, not the date or time
     * entered.
     */
    fun validateFailedAsNeededAdministration(dto: AsNeededAdministrationDto): FailedAsNeededAdministrationSubmission? {
        return FailedAsNeededAdministrationSubmission(
            medicationId = dto.medicationId,
            reason = dto.reason ?: return null,
            administrationDate = OffsetDateTime.now(),
            administrationResult = dto.outcome?.takeIf { it != CallOutcomeOption.CONNECTED }?.name ?: return null
        )
    }

    /**
     * Name, strength, form, route, dosage, date, time and reason are all required and must be
     * non-blank where they are strings; only comments are optional.
     */
    fun validateEmergencyAdministration(dto: EmergencyAdministrationDto): EmergencyAdministrationSubmission? {
        return EmergencyAdministrationSubmission(
            name = dto.name.let { name ->
                name?.takeIf { name.isNotBlank() } ?: return null
            },
            strength = dto.strength.let { strength ->
                strength?.takeIf { strength.isNotBlank() } ?: return null
            },
            form = dto.form.let { form ->
                form?.takeIf { form.isNotBlank() } ?: return null
            },
            route = dto.route.let { route ->
                route?.takeIf { route.isNotBlank() } ?: return null
            },
            dose = dto.dosage.let { dosage ->
                dosage?.takeIf { dosage.isNotBlank() } ?: return null
            },
            administrationDate = dto.administeredDate.let { date ->
                date ?: return null
            }.let { date ->
                LocalDateTime.of(
                    date,
                    dto.administeredTime.let { time ->
                        time ?: return null
                    }
                )
            },
            reason = dto.reason.let { reason ->
                reason?.takeIf { reason.isNotBlank() } ?: return null
            },
            comments = dto.comments
        )
    }

    /**
     * Checks only the first and last characters of the trimmed input: "5 mg" passes, while "mg 5",
     * "5" and an empty or all-space string fail, because firstOrNull or lastOrNull is null or the
     * wrong kind of character.
     */
    fun validateExpectedDosageFormat(input: String): Boolean {
        val cleanDosage = input.trim()

        return cleanDosage.firstOrNull()?.isDigit() == true &&
                cleanDosage.lastOrNull()?.isLetter() == true
    }
}
