/*
 * Immutable record read and written through the Moshi adapter below; locationId and
 * payrollBalanceType are required, while availableBalance may be null.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailablePayrollBalanceModel(
    @Json(name = "locationId") val locationId: String,
    @Json(name = "availableBalance") val availableBalance: Double?,
    @Json(name = "payrollBalanceType") val payrollBalanceType: PayrollBalanceTypeModel
)
