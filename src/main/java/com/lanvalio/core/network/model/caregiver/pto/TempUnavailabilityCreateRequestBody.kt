/*
 * Describes a temporary unavailability request: five required string fields covering location,
 * reason and date range, plus an optional nested pay request.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempUnavailabilityCreateRequestBody(
  @Json(name = "locationId")
  val locationId: String,
  @Json(name = "reasonType")
  val reasonType: String,
  @Json(name = "requestReason")
  val requestReason: String,
  @Json(name = "startDate")
  val startDate: String,
  @Json(name = "endDate")
  val endDate: String,
  @Json(name = "payRequest")
  val payRequest: PayRequestCreateBody?,
)
