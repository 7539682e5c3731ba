/*
 * Caregiver availability from JSON: per-day slots, optional weekly hours and notes, each defaulted
 * so any key may be absent.
 */
package com.selsano.core.model.caregiver.network.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverAvailability(
    @Json(name = "availability") val availability: List<DailyAvailability> = emptyList(),
    @Json(name = "hoursPerWeek") val hoursPerWeek: Double? = null,
    @Json(name = "notes") val notes: String? = null
)
