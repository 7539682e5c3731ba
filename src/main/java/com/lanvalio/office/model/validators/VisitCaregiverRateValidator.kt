/*
 * Checks a visit's billing rates against admin permissions and whether the wrapped editable visit
 * has a caregiver. The full check passes only if all four rules hold. The caregiver checks are
 * skipped when permissions hide the caregiver rate.
 */
package com.lanvalio.office.model.validators

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto

@JvmInline
value class VisitCaregiverRateValidator(private val editableVisitDto: EditableVisitDto) {

    fun validateVisitCaregiverRates(billing: Billing, adminPermissionsResponse: AdminPermissionsResponse): Boolean {
        val caregiverPremiumRate = billing.caregiverPremiumRate
        val validations = arrayOf(
            billing.rate.clientRate != null,
            billing.rate.rateType != null,
            validateCaregiverRate(billing, adminPermissionsResponse),
            // A positive premium rate needs at least one premium reason
            caregiverPremiumRate == null || caregiverPremiumRate <= 0 || !billing.caregiverPremiumReasons.isNullOrEmpty()
        )

        // Passes only when no entry is false, so any single failing rule rejects the billing.
        return !validations.any { !it }
    }

    fun validateCaregiverRate(billing: Billing?, adminPermissionsResponse: AdminPermissionsResponse) =
        when {
            // Only an explicit false skips the check; a null flag falls through to the caregiver
            // test.
            adminPermissionsResponse.showCaregiverRate == false -> true
            // With no caregiver assigned, a missing caregiver rate is accepted.
            editableVisitDto.caregiver != null -> billing?.rate?.caregiverRate != null
            else -> true
        }

    fun validateCaregiverRateType(billing: Billing?, adminPermissionsResponse: AdminPermissionsResponse) =
        when {
            adminPermissionsResponse.showCaregiverRate == false -> true
            editableVisitDto.caregiver != null -> billing?.rate?.rateType != null
            else -> true
        }
}
