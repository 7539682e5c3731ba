/*
 * Holds both lists together; the adapter requires each list to be present and non-null, though
 * either may be empty.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDataModel(
    @Json(name = "locations") val locations: List<LocationModel>,
    @Json(name = "availablePayrollBalances") val availablePayrollBalances:
    List<AvailablePayrollBalanceModel>
)
