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
     * Throws when the visit has no start date; otherwise the day after it.
     */
    fun getStartDateOfChanges(): ZonedDateTime {
        if (editableVisitDto.startDate == null) {
            throw NullPointerException("SDOC - Expected a valid start date but received null instead.")
        }

        // The day after the visit's start date: a visit on the 4th gives midnight of the 5th in the
        // visit's zone.
        return editableVisitDto.startDate!!.atStartOfDay(ZoneId.of(editableVisitDto.timeZoneId)).plusDays(1)
    }
}
