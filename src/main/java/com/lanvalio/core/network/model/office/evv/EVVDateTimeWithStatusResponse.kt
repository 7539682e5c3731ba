/*
 * Holds a Moshi-parsed timestamp with offset, plus status and status color strings.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The generated adapter reads the JSON key dateTime into utcDateTime, and Moshi needs an
 * OffsetDateTime adapter.
 */
@JsonClass(generateAdapter = true)
data class EVVDateTimeWithStatusResponse(
    @Json(name = "dateTime") val utcDateTime: OffsetDateTime,
    val status: String,
    @Json(name = "statusColor") val statusColor: String
)
