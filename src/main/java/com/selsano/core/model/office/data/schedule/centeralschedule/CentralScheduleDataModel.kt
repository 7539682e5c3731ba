/*
 * Groups a visit list with count models keyed by OffsetDateTime; the same instant under different
 * offsets gives separate keys.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

import java.time.OffsetDateTime

data class CentralScheduleDataModel(
    val utcVisitCounts: Map<OffsetDateTime, MissedCheckInOutCountModel>,
    val visits: List<CentralScheduleVisitModel>
)
