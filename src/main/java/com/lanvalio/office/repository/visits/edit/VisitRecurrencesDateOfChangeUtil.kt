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
     * Throws when the visit has no start date; otherwise tomorrow, or the day after the start date
     * when the series starts later.
     */
    fun getStartDateOfChanges(): ZonedDateTime {
        if (editableVisitDto.startDate == null) {
            throw NullPointerException("SDOC - Expected a valid start date but received null instead.")
        }

        // Tomorrow at the current time of day, or, for a series that starts later, midnight of the
        // day after its start in the visit's zone: a series starting on the 9th gives the 10th.
        val zone = ZoneId.of(editableVisitDto.timeZoneId)
        return maxOf(ZonedDateTime.now(zone), editableVisitDto.startDate!!.atStartOfDay(zone)).plusDays(1)
    }
}
