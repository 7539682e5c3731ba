/*
 * Checks AdministrationValidator, which turns a scheduled, as-needed or emergency medication
 * administration DTO into a submission. It returns null when a required field is missing or blank.
 * Each submission joins the administered date and time into one LocalDateTime and carries the
 * result as an enum name string. validateUserInput decides whether an as-needed entry is complete
 * enough to submit.
 */
package com.lanvalio.features.mar.ui

import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.dto.data.AsNeededAdministrationDto
import com.lanvalio.features.mar.model.dto.data.EmergencyAdministrationDto
import com.lanvalio.features.mar.model.dto.data.ScheduledAdministrationDto
import com.lanvalio.features.mar.model.dto.ui.MedicationTimesUiDto
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdministrationValidatorTest {

    private val validator = AdministrationValidator()
    private val date = LocalDate.of(2024, 3, 5)
    private val time = LocalTime.of(9, 30)

    /**
     * Only status varies. The date, time, dose and comments are fixed, so a null result can only
     * come from a missing status.
     */
    private fun scheduled(status: AdministrationResult?) = ScheduledAdministrationDto(
        id = UUID.randomUUID(), readOnly = false, medicationId = "med", administrationId = "adm",
        scheduledDate = MedicationTimesUiDto(OffsetDateTime.now(), LocalDateTime.now()),
        dose = "5 mg", instructions = null, status = status, comments = "ok",
        administeredTime = time, administeredDate = date, followUps = null,
    )

    /**
     * The reason defaults to "pain", and the outcome decides between the connected path and the
     * failed path.
     */
    private fun asNeeded(outcome: CallOutcomeOption?, reason: String? = "pain") = AsNeededAdministrationDto(
        id = UUID.randomUUID(), readOnly = false, medicationId = "med", administeredTime = time,
        administeredDate = date, dosage = "5 mg", reason = reason, comments = null, outcome = outcome,
        approverName = "Nurse", approvalNotes = "approved", followUps = null,
    )

    @Test
    fun scheduledSubmissionCarriesTheAdministrationDateResultAndScheduledId() {
        val submission = validator.validateScheduledAdministration(scheduled(AdministrationResult.ADMINISTERED))!!

        assertEquals("adm", submission.scheduledAdministrationId)
        // administeredDate and administeredTime are joined, giving 09:30 on the test date.
        assertEquals(LocalDateTime.of(date, time), submission.administrationDate)
        assertEquals("ADMINISTERED", submission.administrationResult)
        // Without a status there is no result to send, so no submission is made.
        assertNull(validator.validateScheduledAdministration(scheduled(null)))
    }

    @Test
    fun asNeededTakesTheConnectedOrTheFailedPathByOutcome() {
        val connected = validator.validateSuccessfulAsNeededAdministration(asNeeded(CallOutcomeOption.CONNECTED))!!
        // The dose is taken from the DTO's dosage field.
        assertEquals("5 mg", connected.dose)
        assertEquals("CONNECTED", connected.administrationResult)

        // A NOANSWER outcome goes through the failed-administration path and keeps its name as the
        // result.
        val failed = validator.validateFailedAsNeededAdministration(asNeeded(CallOutcomeOption.NOANSWER))!!
        assertEquals("NOANSWER", failed.administrationResult)

        assertTrue(validator.validateUserInput(asNeeded(CallOutcomeOption.NOANSWER)))
        // A missing outcome or a null DTO fails the input check.
        assertFalse(validator.validateUserInput(asNeeded(null)))
        assertFalse(validator.validateUserInput(null))
    }

    @Test
    fun emergencyNeedsEveryFieldButComments() {
        // Comments and followUps are the only null fields here, and the submission is still built.
        val dto = EmergencyAdministrationDto(
            id = UUID.randomUUID(), readOnly = false, name = "Drug", strength = "10 mg", form = "tablet",
            route = "oral", dosage = "1 tablet", administeredTime = time, administeredDate = date,
            reason = "fall", comments = null, followUps = null,
        )

        val submission = validator.validateEmergencyAdministration(dto)!!
        assertEquals("1 tablet", submission.dose)
        assertEquals(LocalDateTime.of(date, time), submission.administrationDate)
        // A route of only whitespace counts as missing, so the submission is null.
        assertNull(validator.validateEmergencyAdministration(dto.copy(route = " ")))
    }
}
