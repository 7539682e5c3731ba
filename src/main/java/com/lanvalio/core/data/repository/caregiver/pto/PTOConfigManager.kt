/*
 * Looks up a location and a payroll balance in PTO config data that is already loaded. When no id
 * is given, it falls back to the choice only if exactly one exists. As a value class, it only
 * wraps the ConfigDataModel and keeps no other state.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.AvailablePayrollBalanceModel
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.LocationModel

@JvmInline
value class PTOConfigManager(
    private val configData: ConfigDataModel,
) {
    // Without an id, the location is picked only when it is the sole option
    fun getLocationOption(locationId: String?): LocationModel? {
        if (locationId == null) {
            return if (configData.locations.size == 1) {
                configData.locations.single()
            } else {
                null
            }
        }
        // An id that matches nothing returns null. If several entries share an id, the first one
        // wins.
        return configData.locations.find { it.id == locationId }
    }

    fun getPayrollBalanceOption(
        locationId: String,
        payrollBalanceId: String?,
    ): AvailablePayrollBalanceModel? {
        // Balances are first narrowed to the location. If none belong to it, the result is null
        // even when payrollBalanceId is given.
        val payrollBalancesForLocation =
            configData.availablePayrollBalances
                .filter {
                    it.locationId == locationId
                }.takeIf { it.isNotEmpty() } ?: return null
        if (payrollBalanceId == null) {
            return if (payrollBalancesForLocation.size == 1) {
                payrollBalancesForLocation.single()
            } else {
                null
            }
        }
        // Matching uses the nested balance type's id. For example, with balances of types A and B
        // at one location, an id of B returns the B balance.
        return payrollBalancesForLocation.firstOrNull { it.payrollBalanceType.id == payrollBalanceId }
    }
}
