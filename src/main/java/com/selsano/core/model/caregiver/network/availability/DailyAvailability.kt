/*
 * One availability slot: integer day, start and end time strings, and a nullable id stored under
 * the JSON key _id.
 */
package com.selsano.core.model.caregiver.network.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyAvailability(
    @Json(name = "dayOfWeek") val dayOfWeek: Int,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "_id") val id: String?,
    @Json(name = "startTime") val startTime: String
)
