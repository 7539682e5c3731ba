/*
 * Carries two required strings, startDate and endDate, plus a nullable type, mapped to JSON keys
 * of the same names.
 */
package com.selsano.client.model.network.requests.visits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitRangeRequest(
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "type")
    val type: String?,
)
