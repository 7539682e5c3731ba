/*
 * Holds one cancellation reason: an id and its text, both required strings.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitCancellationReason(@Json(name = "id") val id: String, @Json(name = "text") val text: String)
