/*
 * Wraps a caregiver availability value in a JSON object under the single key "availability" for
 * network requests.
 */
package com.selsano.client.model.network.requests.availability

import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityRequest(
    @Json(name = "availability")
    val availability: CaregiverAvailability,
)
