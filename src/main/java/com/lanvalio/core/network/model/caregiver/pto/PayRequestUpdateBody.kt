/*
 * Holds the two optional values of a pay request update, and either one may be null when decoded
 * or sent.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequestUpdateBody(
  @Json(name = "amountRequested")
  val amountRequested: Float?,
  @Json(name = "desiredPayDate")
  val desiredPayDate: String?,
)
