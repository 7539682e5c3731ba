/*
 * Groups the bookings of one date in the home API response.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class HomeApiResponseItem(
    @Json(name = "bookings") val bookings: List<Booking>,
    @Json(name = "date") val date: OffsetDateTime,
)
