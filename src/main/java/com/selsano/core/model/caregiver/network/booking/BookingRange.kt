/*
 * Holds a start date and an end date, both optional strings kept unparsed.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRange(
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?
)
