/*
 * Holds one visit edit reason, an id and its text, mapped from JSON by Moshi.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitEditReasonResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String
) {

}
