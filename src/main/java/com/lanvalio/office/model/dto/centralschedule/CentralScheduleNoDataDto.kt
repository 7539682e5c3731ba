/*
 * Bundles the active visit filters, a flag for showing a load-earlier button and the current
 * date-time into one value.
 */
package com.lanvalio.office.model.dto.centralschedule

import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import java.time.LocalDateTime

data class CentralScheduleNoDataDto(
    val activeFilter: List<CentralScheduleVisitFilter>,
    val showLoadEarlierButton: Boolean,
    val currentDateTime: LocalDateTime
)
