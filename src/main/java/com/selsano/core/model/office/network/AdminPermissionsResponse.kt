/*
 * Holds three nullable permission flags mapped from hyphenated JSON keys; null stands for a key
 * that was absent or null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminPermissionsResponse(
  @Json(name = "bookings-editCaregiverRatePremium")
  var bookingsEditCaregiverRatePremium: Boolean?,
  @Json(name = "bookings-caregiverRates")
  var showCaregiverRate: Boolean?,
  @Json(name = "ai-copilot")
  val showAICopilot: Boolean?
)
