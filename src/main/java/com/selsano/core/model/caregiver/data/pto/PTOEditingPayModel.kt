/*
 * Holds editable pay settings for JSON through Moshi: an optional date, payroll balance and
 * hours-plus-minutes amount, and a flag.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

/**
 * Each property has a default, so an empty JSON object yields all nulls and a false flag.
 */
@JsonClass(generateAdapter = true)
data class PTOEditingPayModel(
  @Json(name = "payByDate") var payByDate: LocalDate? = null,
  @Json(name = "availablePayrollBalance") var availablePayrollBalance: AvailablePayrollBalanceModel? = null,
  @Json(name = "amountToUseHours") var amountToUseHours: Int? = null,
  @Json(name = "amountToUseMinutes") var amountToUseMinutes: Int? = null,
  @Json(name = "usePayForUnavailability") var usePayForUnavailability: Boolean = false
)
