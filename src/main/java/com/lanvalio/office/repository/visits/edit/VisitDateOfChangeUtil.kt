/*
 * Converts the visit's local dates into midnight timestamps in the visit's own zone, marking where
 * an edit's changes begin and end.
 */
package com.lanvalio.office.repository.visits.edit

import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto

import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Computes the start and end dates from which changes to a visit apply.
 * */
@JvmInline
internal value class VisitDateOfChangeUtil(private val editableVisitDto: EditableVisitDto) {
    companion object {
        private const val TAG = "VisitDateOfChangeUtil"
    }

    /**
     * Returns null when noStartDate is set or the visit has no start date.
     */
    fun getVisitStartDateOfChange(noStartDate: Boolean): ZonedDateTime? {
        return when {
            noStartDate -> null
            else -> {
                val zoneId = ZoneId.of(editableVisitDto.timeZoneId)
                editableVisitDto.startDate?.atStartOfDay()?.atZone(zoneId)
            }
        }
    }

    fun getVisitEndDateOfChange(): ZonedDateTime? {
        // Returns null when repeatBehavior or its endDate is missing; ZoneId.of throws for an
        // invalid timeZoneId.
        return editableVisitDto.repeatBehavior?.endDate?.atStartOfDay()?.atZone(ZoneId.of(editableVisitDto.timeZoneId))
    }
}
