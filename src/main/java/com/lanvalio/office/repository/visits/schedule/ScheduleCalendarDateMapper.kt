/*
 * Tells the shared date picker which calendar day each schedule visit card falls on, using the
 * card's shift date.
 */
package com.lanvalio.office.repository.visits.schedule

import com.lanvalio.features.shared.ui.custom.calendar.DatePickerEventMapper
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import java.time.LocalDate

class ScheduleCalendarDateMapper(items: List<ScheduleUIData.VisitCardUIDto>) :
    DatePickerEventMapper<ScheduleUIData.VisitCardUIDto>(items) {

    override fun getEventDate(item: ScheduleUIData.VisitCardUIDto): LocalDate {
        return item.shiftDate
    }

}
