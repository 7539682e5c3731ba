/*
 * Carries a location id, an optional available balance and a balance type; a missing or null
 * balance reads as null.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PTOAvailablePayrollBalance(
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "availableBalance")
    val availableBalance: Double? = null,
    @Json(name = "payrollBalanceType")
    val payrollBalanceType: PTOPayrollBalanceType,
)
