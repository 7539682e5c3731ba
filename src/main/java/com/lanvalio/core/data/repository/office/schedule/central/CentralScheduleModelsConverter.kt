/*
 * Turns a central-schedule network response into the Room entities stored for a visit. The
 * top-level converter builds the visit entity and hands each nested part to a small converter.
 * Those parts are the client, the caregiver, timestamps with their status and the approved
 * duration. Client and caregiver both become the same user entity type.
 */
package com.lanvalio.core.data.repository.office.schedule.central

import com.lanvalio.core.data.repository.office.schedule.evv.asEntity
import com.lanvalio.core.database.room.models.office.EVVDateTimeConfigEntity
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.centralschedule.ApprovedDurationEntity
import com.lanvalio.core.database.room.models.office.centralschedule.CentralScheduleVisitEntity
import com.lanvalio.core.database.room.models.office.centralschedule.ScheduleUserEntity
import com.lanvalio.core.network.model.office.centralschedule.ApprovedDuration
import com.lanvalio.core.network.model.office.centralschedule.CaregiverData
import com.lanvalio.core.network.model.office.centralschedule.CentralScheduleDateTimeWithStatusResponse
import com.lanvalio.core.network.model.office.centralschedule.CentralScheduleItemResponse
import com.lanvalio.core.network.model.office.centralschedule.ClientData

fun CentralScheduleItemResponse.asEntity(): CentralScheduleVisitEntity {
    val visitData = visit

    val clientEntity = client.asEntity()
    // The caregiver may be missing, and the safe call stores null instead of failing.
    val caregiverEntity = caregiver?.asEntity()

    // Scheduled start and end are non-null in the response, so they are always converted.
    val utcScheduledStartTime = visitData.utcScheduledStartTime.asEntity()
    val utcScheduledEndTime = visitData.utcScheduledEndTime.asEntity()

    // Approved times are optional, and each one is null when the response has no value for it.
    val utcApprovedStartTime = visitData.utcApprovedStartTime?.asEntity()
    val utcApprovedEndTime = visitData.utcApprovedEndTime?.asEntity()

    return CentralScheduleVisitEntity(
        visitId = visitData.id,
        client = clientEntity,
        caregiver = caregiverEntity,
        status = visitData.status,
        utcStartingHour = visitData.startingHour.asEntity(),
        city = visitData.city,
        timezoneId = visitData.timezoneId,
        timezoneDisplayString = visitData.timezoneDisplayString,
        utcScheduledStartTime = utcScheduledStartTime,
        utcScheduledEndTime = utcScheduledEndTime,
        utcApprovedStartTime = utcApprovedStartTime,
        utcApprovedEndTime = utcApprovedEndTime,
        checkInStatus = visitData.checkInStatus,
        checkOutStatus = visitData.checkOutStatus,
        scheduledDuration = visitData.scheduledDuration,
        approvedDuration = visitData.approvedDuration?.asEntity(),
        appliedCount = visitData.appliedCount
    )
}

fun ApprovedDuration.asEntity(): ApprovedDurationEntity = ApprovedDurationEntity(
    duration, status
)

/**
 * The status and its colour go into a nested config entity, while the date-time value itself is
 * kept as is.
 */
fun CentralScheduleDateTimeWithStatusResponse.asEntity(): EVVDateTimeEntity = EVVDateTimeEntity(
    dateTime, EVVDateTimeConfigEntity(status, statusColor)
)

/**
 * Arguments are positional, so their order must match the constructor: id, firstName, lastName,
 * name.
 */
fun ClientData.asEntity(): ScheduleUserEntity = ScheduleUserEntity(
    id, firstName, lastName, name
)

/**
 * This mirrors the client converter, so caregivers are stored in the same user entity shape.
 */
fun CaregiverData.asEntity(): ScheduleUserEntity = ScheduleUserEntity(
    id, firstName, lastName, name
)
