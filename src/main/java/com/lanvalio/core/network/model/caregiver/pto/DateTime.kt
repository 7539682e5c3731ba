/*
 * Holds a start and end time with offsets plus a timezone id; Moshi reads and writes it through
 * DateTimeJsonAdapter.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DateTime(
    @Json(name = "startDateTime")
    val startDateTime: OffsetDateTime,
    @Json(name = "endDateTime")
    val endDateTime: OffsetDateTime,
    @Json(name = "timezoneId")
    val timezoneId: String,
)
