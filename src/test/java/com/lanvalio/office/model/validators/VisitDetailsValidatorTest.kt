/*
 * Checks what VisitDetailsValidator.validateDuration builds from a visit's scheduled times. It
 * turns the wall-clock times in the visit's zone into UTC instant strings and moves an end that
 * precedes the start to the next day. A missing time gives no request.
 */
package com.lanvalio.office.model.validators

import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.visit.VisitClient
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VisitDetailsValidatorTest {

    /**
     * Every fixture visit is a client visit on 2025-03-10 in New York; only the scheduled start
     * and end differ.
     */
    private fun visit(start: LocalTime?, end: LocalTime?) = EditableVisitDto(
        apiVisitId = "v1", id = "v1", profileId = "c1", userType = LocalUserType.CLIENT, isDraftVisit = false,
        timeZoneId = "America/New_York", isEditable = true, visitStatus = "FILLED", searchMonth = YearMonth.of(2025, 3),
        visitType = "Care", visitTypeId = "t1", repeatBehavior = null,
        client = VisitClient("Ann", "Lee", null, null, null, null, "c1", null, null, null, null),
        caregiver = null, startDate = LocalDate.of(2025, 3, 10), endDate = null,
        scheduledStartTime = start, scheduledEndTime = end, approvedStartTime = null, approvedEndTime = null,
        billing = null, address = null, modificationDate = null, visitRecurrence = null, warningsReport = null,
        isAdvertised = null, appliedCount = null, editReason = null, previousVisitEditState = null, visitConfig = null,
        apiEditReason = null, canBeRestored = null, visitCancellationReason = null, restoreCancelledVisit = null,
        completedTasksCount = null, totalTasksCount = null
    )

    @Test
    fun anOvernightVisitEndsOnTheNextDayInUtc() {
        val edited = visit(LocalTime.of(22, 0), LocalTime.of(2, 0))
        // The same visit object is passed as both arguments.
        val body = VisitDetailsValidator(edited, edited).validateDuration()!!

        // New York is on UTC-4 on 2025-03-10, after the daylight-saving change. 22:00 on Mar 10
        // becomes 02:00Z on Mar 11, and the 02:00 end falls before the start, so it is 02:00 on
        // Mar 11 local, or 06:00Z.
        assertEquals("2025-03-11T02:00Z", body.startTime)
        assertEquals("2025-03-11T06:00Z", body.endTime)
        assertEquals("America/New_York", body.timeZoneId)
        assertEquals(false, body.wasCaregiverChangedWithoutManualRateChange)
    }

    @Test
    fun aVisitWithoutItsTimesGivesNoDurationRequest() {
        val edited = visit(LocalTime.of(9, 0), null)
        // With no end time, no duration request is built.
        assertNull(VisitDetailsValidator(edited, edited).validateDuration())
    }
}
