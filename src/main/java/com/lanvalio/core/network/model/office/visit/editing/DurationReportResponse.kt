/*
 * Report response with an optional billing and a required visit config; the generated adapter
 * fails when config is absent or null.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationReportResponse(
  @Json(name = "billing") val billing: Billing?,
  @Json(name = "config") val config: VisitConfigResponse
)
