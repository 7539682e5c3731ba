package com.lanvalio.office.repository.visits.edit

import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto

import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Computes the date from which changes to a visit's recurrences apply.
 * */
@JvmInline
internal value class VisitRecurrencesDateOfChangeUtil(private val editableVisitDto: EditableVisitDto) {
    companion object {
        private const val TAG = "VisitRecurrencesDateOfChangeUtil"
    }

    /**
     * startDate is only checked for null; the returned date never depends on its value.
     */
    fun getStartDateOfChanges(): ZonedDateTime {
        if (editableVisitDto.startDate == null) {
            throw NullPointerException("SDOC - Expected a valid start date but received null instead.")
        }

        // Tomorrow at the current time of day: 10:30 on the 4th in the visit's zone gives 10:30 on
        // the 5th.
        return ZonedDateTime.now(ZoneId.of(editableVisitDto.timeZoneId)).plusDays(1)
    }
}
