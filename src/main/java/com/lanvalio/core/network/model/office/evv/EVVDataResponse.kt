/*
 * Holds one visit's EVV data as Moshi parses it from JSON: its lock state, time zone, care
 * location, scheduled times, app-verified and approved times, reasons for unverified times, and
 * field settings.
 */
package com.lanvalio.core.network.model.office.evv

import com.selsano.core.model.office.network.visit.EVVReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The generated adapter maps JSON keys such as "scheduledStartTime" onto the utc-prefixed
 * properties. Absent optional keys become null, while a missing non-null field makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class EVVDataResponse (
    val isLocked: Boolean,
    val timezoneId: String,
    val careLocationName: String,
    val careLocationAddress: String,
    @Json(name = "scheduledStartTime")
    val utcScheduledStartTime: OffsetDateTime,
    @Json(name = "scheduledEndTime")
    val utcScheduledEndTime: OffsetDateTime,
    @Json(name = "appVerifiedStartTime")
    val utcAppVerifiedStartTime: OffsetDateTime? = null,
    @Json(name = "appVerifiedEndTime")
    val utcAppVerifiedEndTime: OffsetDateTime? = null,
    @Json(name = "approvedStartTime")
    val utcApprovedStartTime: EVVDateTimeWithStatusResponse? = null,
    @Json(name = "approvedEndTime")
    val utcApprovedEndTime: EVVDateTimeWithStatusResponse? = null,
    @Json(name = "unverifiedStartTimeReason")
    val unverifiedStartTimeReason: EVVReason? = null,
    @Json(name = "unverifiedEndTimeReason")
    val unverifiedEndTimeReason: EVVReason? = null,
    @Json(name = "fieldsConfig")
    val fieldsConfig: EVVFieldsConfig
)
