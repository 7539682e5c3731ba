/*
 * Holds one approved visit window read through Moshi: a required start time, an optional end time
 * and a time zone id string.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ApprovedVisitTime(
    @Json(name = "endTime")
    val endTime: OffsetDateTime?,
    @Json(name = "startTime")
    val startTime: OffsetDateTime,
    @Json(name = "timeZoneId")
    val timeZoneId: String
)
