/*
 * Request body whose single status field defaults to the lowercase string "cancelled" when the
 * caller passes nothing.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PTOCancelRequestBody(
    @Json(name = "status")
    val status: String = "CANCELLED".lowercase()
)
