/*
 * Models schedule list rows as two kinds: date headers and visit cards. Each passes its private
 * _shiftDate to the base, so every row exposes shiftDate.
 */
package com.lanvalio.office.model.dto.visits.scheduling

import com.selsano.core.model.dto.InfoWithIcon
import java.time.LocalDate

/**
 * Being sealed, a when over rows can cover both subclasses without an else branch.
 */
sealed class ScheduleUIData  (val shiftDate: LocalDate) {
    /**
     * The header's text sizes come from uiConfiguration's own count, not visitsCount.
     */
    data class DateHeaderUIDto (
        val date: String,
        val infoText: String,
        val uiConfiguration: DataHeadersUiConfiguration,
        private val _shiftDate: LocalDate,
        val visitsCount: Int
    ) : ScheduleUIData(_shiftDate)

   /**
    * Holds preformatted display strings; null repeatData or timezoneName means that value is
    * absent.
    */
   data class VisitCardUIDto(
        val visitId: String,
        val visitCardHeaderUiData: VisitCardHeaderUiData,
        val assignedUser: InfoWithIcon?,
        val visitType: InfoWithIcon,
        val shiftStartTimeData: VisitTimeUiData,
        val shiftEndTimeUiData: VisitTimeUiData,
        val shiftDuration: String,
        val repeatData: String?,
        val repeatEndData: String?,
        val pastVisit: Boolean,
        val timezoneName: String?,
        val appliedCount: Int?,
       private val _shiftDate: LocalDate
    ) : ScheduleUIData(_shiftDate)
}
