/*
 * Carries the edit configuration: whether an edit requires a reason, and the list of reasons to
 * choose from.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitConfigResponse(
  @Json(name = "editRequiresReason") val editRequiresReason: Boolean,
  @Json(name = "editReasons") val editReasons: List<VisitEditReasonResponse>,
)
