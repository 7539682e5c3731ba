/*
 * Response model holding a list of locations and a list of available payroll balances; both lists
 * are required.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PTOConfigResponse(
    @Json(name = "locations")
    val locations: List<PTOLocationResponse>,
    @Json(name = "availablePayrollBalances")
    val availablePayrollBalances: List<PTOAvailablePayrollBalance>
)
