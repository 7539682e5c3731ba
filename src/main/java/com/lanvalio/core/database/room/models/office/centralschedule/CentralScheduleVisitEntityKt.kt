/*
 * Maps stored central schedule visit data to the model layer. The visit mapper builds a
 * CentralScheduleVisitModel and converts each nested part through an asExternalModel extension.
 * Users go through the ScheduleUserEntity mapper and the approved duration through the
 * ApprovedDurationEntity mapper. Nullable parts, such as the caregiver, the approved times and the
 * approved duration, stay null when absent.
 */
package com.lanvalio.core.database.room.models.office.centralschedule

import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.data.schedule.EVVColorStatus
import com.selsano.core.model.office.data.schedule.centeralschedule.ApprovedDurationModel
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitModel
import com.selsano.core.model.office.data.schedule.centeralschedule.VisitCheckInOutStatus
import com.selsano.core.model.office.data.schedule.centeralschedule.VisitUser
import com.lanvalio.core.database.room.models.office.asExternalModel

/**
 * Status strings that match no constant (case-insensitively) map to null, or to UNKNOWN for the
 * duration's color.
 */
fun CentralScheduleVisitEntity.asExternalModel(): CentralScheduleVisitModel =
    CentralScheduleVisitModel(
        visitId = visitId,
        client = client.asExternalModel(),
        caregiver = caregiver?.asExternalModel(),
        visitTimezone = timezoneId,
        utcStartingDateTime = utcStartingHour.utcOffsetDateTime,
        utcScheduledStartTime = utcScheduledStartTime.asExternalModel(),
        utcScheduledEndTime = utcScheduledEndTime.asExternalModel(),
        utcApprovedStartTime = utcApprovedStartTime?.asExternalModel(),
        utcApprovedEndTime = utcApprovedEndTime?.asExternalModel(),
        checkInStatus = VisitCheckInOutStatus.entries.find { it.name.equals(checkInStatus, true) },
        checkOutStatus = VisitCheckInOutStatus.entries.find { it.name.equals(checkOutStatus, true) },
        timezoneDisplayString = timezoneDisplayString,
        scheduledDuration = scheduledDuration,
        approvedDuration = approvedDuration?.asExternalModel(),
        visitStatus = VisitStatus.entries.find { it.name.equals(status, true) },
        appliedCount = appliedCount
    )

/**
 * The display name is the server's name, else the first and last names joined by a space.
 */
fun ScheduleUserEntity.asExternalModel(): VisitUser =
    VisitUser(
        id = id,
        displayName = name ?: listOfNotNull(firstName, lastName).joinToString(" ")
    )

/**
 * Unlike the visit status lookups, only the stored status is uppercased and then compared exactly
 * with the constant names. A stored "unknown" therefore matches UNKNOWN, while a constant whose
 * name has lowercase letters would never match. Kotlin's uppercase() ignores the device locale.
 */
fun ApprovedDurationEntity.asExternalModel(): ApprovedDurationModel =
    ApprovedDurationModel(
        duration = duration,
        status = EVVColorStatus.entries.find { it.name == status.uppercase() } ?: EVVColorStatus.UNKNOWN
    )
