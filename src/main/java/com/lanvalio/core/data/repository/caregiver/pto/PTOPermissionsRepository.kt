package com.lanvalio.core.data.repository.caregiver.pto

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences
import javax.inject.Inject

class PTOPermissionsRepository @Inject constructor(
    private val organizationPreferences: OrganizationPreferences,
    private val ptoConfigPreferences: PTOConfigPreferences
) {
    fun getPermission(): PTOPermission {

        val organizationPrefs = organizationPreferences.getPreferences()

        // 1. check newCaregiverTempUnavailabilityEnabled, newCaregiverPaidTimeOffEnabled, availablePayrollBalances

        val isPaidTimeOffEnabled = organizationPrefs?.isNewCaregiverPaidTimeOffEnabled ?: false
        val isTempUnavailableEnabled = organizationPrefs?.isNewCaregiverTempUnavailabilityEnabled ?: false

        val ptoConfig = ptoConfigPreferences.getConfigData()

        // A missing config, or a null or empty balance list, counts as no balances.
        val areBalancesAvailable = !ptoConfig?.availablePayrollBalances.isNullOrEmpty() == true

        // Net result: UNAVAILABILITY requires temporary unavailability without usable paid time
        // off. BOTH requires paid time off plus balances, whatever temporary unavailability is.
        // Everything else is NONE. The branches cover all eight combinations, so else is never
        // taken.
        return when {
            // 2.No permission when newCaregiverTempUnavailabilityEnabled = false && newCaregiverPaidTimeOffEnabled = false
            !isPaidTimeOffEnabled && !isTempUnavailableEnabled -> PTOPermission.NONE

            // 3.Permission for Unavailability when newCaregiverTempUnavailabilityEnabled = true && (newCaregiverPaidTimeOffEnabled = false || availablePayrollBalances.isNotEmpty() = false)
            isTempUnavailableEnabled && (!isPaidTimeOffEnabled || !areBalancesAvailable) -> PTOPermission.UNAVAILABILITY

            // 4.Permission for both when newCaregiverTempUnavailabilityEnabled = true, newCaregiverPaidTimeOffEnabled = true && availablePayrollBalances.isNotEmpty() = true
            isTempUnavailableEnabled && isPaidTimeOffEnabled && areBalancesAvailable -> PTOPermission.BOTH

            // 5.No permission when newCaregiverTempUnavailabilityEnabled = false && newCaregiverPaidTimeOffEnabled = true && availablePayrollBalances.isNotEmpty() = false
            !isTempUnavailableEnabled && isPaidTimeOffEnabled && !areBalancesAvailable -> PTOPermission.NONE

            // 6.Permission for both when newCaregiverTempUnavailabilityEnabled = false && newCaregiverPaidTimeOffEnabled = true && availablePayrollBalances.isNotEmpty() = true
            !isTempUnavailableEnabled && isPaidTimeOffEnabled && areBalancesAvailable -> PTOPermission.BOTH

            else -> PTOPermission.NONE
        }
    }
}
