/*
 * Describes one visit: client, optional caregiver, timezone, and scheduled and approved times that
 * each carry a colour status, plus durations and statuses.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel
import java.time.OffsetDateTime

/**
 * Scheduled times and duration are required; caregiver, approved times and duration, check
 * statuses, visit status and applied count may be null.
 */
data class CentralScheduleVisitModel(
    val visitId: String,
    val client: VisitUser,
    val caregiver: VisitUser?,
    val visitTimezone: String,

    val utcStartingDateTime: OffsetDateTime,

    val utcScheduledStartTime: EVVTimeWithStatusModel,
    val utcScheduledEndTime: EVVTimeWithStatusModel,

    val utcApprovedStartTime: EVVTimeWithStatusModel?,
    val utcApprovedEndTime: EVVTimeWithStatusModel?,

    val checkInStatus: VisitCheckInOutStatus?,
    val checkOutStatus: VisitCheckInOutStatus?,

    val timezoneDisplayString: String?,

    val scheduledDuration: Long,
    val approvedDuration: ApprovedDurationModel?,

    val visitStatus: VisitStatus?,

    val appliedCount: Int?
)
