/*
 * Checks a PTO editing model for a paid-time request and turns it into create or update request
 * bodies. Both builders first call validate and return null on Invalid. They then re-read the
 * fields they need and return null if any is missing. The create body carries the full pay
 * request, while the update body carries only the reason and the pay fields that differ from the
 * original model.
 */
package com.lanvalio.features.pto.model.validator

import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.lanvalio.core.network.model.caregiver.pto.PTOPayrollBalanceType
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeUpdateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PayRequestCreateBody
import com.lanvalio.core.network.model.caregiver.pto.PayRequestUpdateBody

class PaidTimeValidator {

    /**
     * Returns Invalid at the first failed check, in this order: location, reason, pay-by date,
     * balance type, then hours and minutes. Hours and minutes are checked only when the balance
     * reports an available amount; otherwise the result is Valid.
     */
    fun validate(editingModel: PTOEditingModel): ValidationStatus {
        // Check basic fields
        if (editingModel.location == null) return ValidationStatus.Invalid
        if (editingModel.requestReason.isNullOrBlank()) return ValidationStatus.Invalid

        // Check PayInfo
        val payInfo = editingModel.payInfo
        // payByDate is mandatory
        if (payInfo.payByDate == null) return ValidationStatus.Invalid

        // Check Payroll Balance Type
        val balance = payInfo.availablePayrollBalance
        if (balance?.payrollBalanceType == null) return ValidationStatus.Invalid

        // If availableBalance exists, requires amount
        if (balance.availableBalance != null) {
            if (payInfo.amountToUseHours == null) return ValidationStatus.Invalid
            if (payInfo.amountToUseMinutes == null) return ValidationStatus.Invalid
        }

        return ValidationStatus.Valid
    }

    fun getValidCreationRequestBody(editingModel: PTOEditingModel): PaidTimeCreateRequestBody? {
        if (validate(editingModel) is ValidationStatus.Invalid) return null

        val location = editingModel.location ?: return null
        val payInfo = editingModel.payInfo
        // validate lets hours and minutes be absent when the balance has no available amount, but
        // this builder still requires both and returns null in that case.
        val balance = payInfo.availablePayrollBalance ?: return null
        val payrollBalanceType = balance.payrollBalanceType ?: return null

        // Time logic
        val hours = payInfo.amountToUseHours ?: return null
        val minutes = payInfo.amountToUseMinutes ?: return null

        val payByDate = payInfo.payByDate ?: return null

        // Dividing by 60.0f keeps the fraction, so 2 hours and 30 minutes give 2.5, not 2.
        val totalHours = hours + (minutes / 60.0f)

        val requestReason = editingModel.requestReason ?: return null

        val payrollType = PTOPayrollBalanceType(
            id = payrollBalanceType.id,
            text = payrollBalanceType.text
        )

        return PaidTimeCreateRequestBody(
            locationId = location.id,
            requestReason = requestReason,
            payRequest = PayRequestCreateBody(
                payrollBalanceType = payrollType,
                amountRequested = totalHours,
                desiredPayDate = payByDate.toString() // ISO-8601 date
            )
        )
    }

    fun getValidUpdateRequestBody(
        draft: PTOEditingModel,
        original: PTOEditingModel
    ): PaidTimeUpdateRequestBody? {
        if (validate(draft) is ValidationStatus.Invalid) return null

        var reason: String? = null
        // A null reason in the body means unchanged, so the reason is sent only when it differs
        // from the original.
        if (draft.requestReason != original.requestReason) {
            reason = draft.requestReason
        }

        var payRequest: PayRequestUpdateBody? = null
        // Any difference in payInfo, as judged by equals, resends both the amount and the date;
        // the balance type is not part of the update body.
        if (draft.payInfo != original.payInfo) {
            val payInfo = draft.payInfo
            val hours = payInfo.amountToUseHours ?: return null
            val minutes = payInfo.amountToUseMinutes ?: return null
            val totalHours = hours + (minutes / 60.0f)
            val payByDate = payInfo.payByDate ?: return null

            payRequest = PayRequestUpdateBody(
                amountRequested = totalHours,
                desiredPayDate = payByDate.toString()
            )
        }

        return PaidTimeUpdateRequestBody(
            requestReason = reason,
            payRequest = payRequest
        )
    }
}
