/*
 * Holds optional details about a lead's client; every field is nullable, so Moshi accepts JSON in
 * which any of these keys is missing or null.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's adapter for this class reads and writes the JSON key "unit" as unitNumber.
 */
@JsonClass(generateAdapter = true)
data class LeadClientInfo(
  val relationToLead: String?,
  val firstName: String?,
  val lastName: String?,
  val fundings: List<String>?,
  val quotedRate: String?,
  val rateFrequency: String?,
  val potentialWeeklyRecurringHours: String?,
  val gender: String?,
  val geoName: String?,
  val enterprisePartner: String?,
  val caseType: String?,
  val address: String?,
  @Json(name = "unit") val unitNumber: String?,
  val entryCode: String?,
  val entryInstruction: String?,
  val status: String?
)
