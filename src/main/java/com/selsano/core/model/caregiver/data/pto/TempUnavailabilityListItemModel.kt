/*
 * Holds one temporary-unavailability request as it is shown in a list: its status, reason text and
 * type, requested start and end times, and the timezone id they belong to.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import java.time.OffsetDateTime

/**
 * Location name, creation time, admin note and admin action date may be null; the other fields are
 * always set.
 */
data class TempUnavailabilityListItemModel(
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
