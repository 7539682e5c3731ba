/*
 * Moshi-mapped visit type entry with three required string fields, each read from the same-named
 * JSON key.
 */
package com.lanvalio.core.network.model.office.visit.editing.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitTypeResponse(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String,
    @Json(name = "group") val group: String
)
