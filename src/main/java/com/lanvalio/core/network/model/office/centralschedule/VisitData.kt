/*
 * Holds one visit record from the central schedule response, with times as OffsetDateTime values
 * and a few nested response types. Moshi reads and writes it through the generated
 * VisitDataJsonAdapter. Non-null properties must be present in the JSON, and nullable ones may be
 * absent or null.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VisitData(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "startingHour")
    val startingHour: OffsetDateTime,

    @Json(name = "city")
    val city : String,

    @Json(name = "timezoneId")
    val timezoneId: String,

    @Json(name = "timezoneDisplayString")
    val timezoneDisplayString: String?,

    @Json(name = "scheduledStartTime")
    val utcScheduledStartTime : OffsetDateTime,

    @Json(name = "scheduledEndTime")
    val utcScheduledEndTime : OffsetDateTime,

    @Json(name = "approvedStartTime")
    val utcApprovedStartTime : CentralScheduleDateTimeWithStatusResponse?,

    @Json(name = "approvedEndTime")
    val utcApprovedEndTime : CentralScheduleDateTimeWithStatusResponse?,

    @Json(name = "checkInStatus")
    val checkInStatus : String?,

    @Json(name = "checkOutStatus")
    val checkOutStatus : String?,

    @Json(name = "scheduledDuration")
    val scheduledDuration: Long,

    @Json(name = "approvedDuration")
    val approvedDuration: ApprovedDuration?,

    @Json(name = "appliedCount")
    val appliedCount: Int?,
)
