/*
 * Holds a visit's start and end date-times and a time zone id string; because no field is
 * nullable, its JSON must supply all three.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VisitTime(
    @Json(name = "endTime") val endTime: OffsetDateTime,
    @Json(name = "startTime") val startTime: OffsetDateTime,
    @Json(name = "timeZoneId") val timeZoneId: String
)
