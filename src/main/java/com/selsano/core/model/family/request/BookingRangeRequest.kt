/*
 * Carries a booking date range and timezone as three required strings, bound to Moshi under
 * matching JSON names.
 */
package com.selsano.core.model.family.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRangeRequest(
    @param:Json(name = "startDate") val startDate: String,
    @param:Json(name = "endDate") val endDate: String,
    @param:Json(name = "tz") val tz: String
)
