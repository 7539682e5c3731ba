/*
 * Holds four nullable string fields that a Moshi-generated adapter maps to the same JSON names.
 * The dates stay plain strings rather than parsed types, and no field has a default.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempUnavailabilityUpdateRequestBody(
    @param:Json(name = "reasonType") val reasonType: String?,
    @param:Json(name = "requestReason") val requestReason: String?,
    @param:Json(name = "startDate") val startDate: String?,
    @param:Json(name = "endDate") val endDate: String?
)
