/*
 * Holds one temporary-unavailability request for the caregiver, with start and end as
 * OffsetDateTime values and a separate timezoneId string. Location, creation time, admin note and
 * admin action date may be null.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import java.time.OffsetDateTime

data class PTOTempUnavailabilityEntity(
    val id: String,
    val locationName: String?,
    val status: PTORequestStatus,
    val requestReason: String,
    val reasonType: TempUnavailabilityType,
    val createdAt: OffsetDateTime?,
    val adminNote: String?,
    val requestStartTime: OffsetDateTime,
    val requestEndTime: OffsetDateTime,
    val adminActionDate: OffsetDateTime?,
    val timezoneId: String
)
