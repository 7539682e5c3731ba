package com.lanvalio.core.database.room.models.office.centralschedule

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity

/**
 * Describes one scheduled visit: the client, an optional caregiver, a status, the city and
 * timezone, the scheduled and optional approved start and end times as EVVDateTimeEntity values,
 * the check-in and check-out statuses, the scheduled duration, an optional approved duration and
 * an optional applied count.
 */
data class CentralScheduleVisitEntity(
    val visitId: String,
    val client: ScheduleUserEntity,
    val caregiver: ScheduleUserEntity?,
    val status: String,
    val utcStartingHour: EVVDateTimeEntity,
    val city: String,
    val timezoneId: String,
    val timezoneDisplayString: String?,
    val utcScheduledStartTime: EVVDateTimeEntity,
    val utcScheduledEndTime: EVVDateTimeEntity,
    val utcApprovedStartTime: EVVDateTimeEntity?,
    val utcApprovedEndTime: EVVDateTimeEntity?,
    val checkInStatus: String?,
    val checkOutStatus: String?,
    val scheduledDuration: Long,
    val approvedDuration: ApprovedDurationEntity?,
    val appliedCount: Int?
)
