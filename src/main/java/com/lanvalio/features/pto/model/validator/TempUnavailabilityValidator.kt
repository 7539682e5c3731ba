/*
 * Validates a PTO editing model for a temporary-unavailability request and builds its create and
 * update request bodies. validate checks location, reason, the four date and time fields, the type
 * and their order, and passes the pay checks to PaidTimeValidator when pay is used. Both builders
 * call validate first and return null on Invalid, then convert the local start and end to UTC
 * strings with the shared formatter. The create body takes its zone from the location and may
 * include a pay request. The update body sends only fields that differ from the original and takes
 * its zone from the original request.
 */
package com.lanvalio.features.pto.model.validator

import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.lanvalio.core.network.model.caregiver.pto.PTOPayrollBalanceType
import com.lanvalio.core.network.model.caregiver.pto.PayRequestCreateBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityUpdateRequestBody
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class TempUnavailabilityValidator {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one instance serves every call.
     */
    private val formatter =
        DateTimeFormatter.ofPattern(DATE_TIME_PATTERN)

    companion object {
        // XXX prints a zero offset as Z, so converted values end in Z and carry millisecond
        // precision.
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }

    fun validate(editingModel: PTOEditingModel): ValidationStatus {
        // Location
        if (editingModel.location == null) return ValidationStatus.Invalid

        // RequestReason
        if (editingModel.requestReason.isNullOrBlank()) return ValidationStatus.Invalid

        // TempUnavailability fields
        val tempUnavailability = editingModel.tempUnavailability
            ?: return ValidationStatus.Invalid

        val startDate = tempUnavailability.startDate ?: return ValidationStatus.Invalid
        val startTime = tempUnavailability.startTime ?: return ValidationStatus.Invalid
        val endDate = tempUnavailability.endDate ?: return ValidationStatus.Invalid
        val endTime = tempUnavailability.endTime ?: return ValidationStatus.Invalid

        if (tempUnavailability.type == null) return ValidationStatus.Invalid

        // Ensure end date/time is not before start date/time
        val startDateTime = startDate.atTime(startTime)
        val endDateTime = endDate.atTime(endTime)
        // isAfter is strict, so an end equal to the start passes.
        if (startDateTime.isAfter(endDateTime)) return ValidationStatus.Invalid

        // Time off vs Pay
        if (editingModel.payInfo.usePayForUnavailability) {
            // The paid-time rules then decide the result: they recheck location and reason, and
            // add the pay-by date, balance type and amount checks.
            return PaidTimeValidator().validate(editingModel)
        }

        return ValidationStatus.Valid
    }

    fun getValidCreationRequestBody(editingModel: PTOEditingModel): TempUnavailabilityCreateRequestBody? {
        if (validate(editingModel) is ValidationStatus.Invalid) return null

        // Check nulls again to be safe, though validate covers it
        val tempUnavailability = editingModel.tempUnavailability ?: return null
        val startDate = tempUnavailability.startDate ?: return null
        val startTime = tempUnavailability.startTime ?: return null
        val endDate = tempUnavailability.endDate ?: return null
        val endTime = tempUnavailability.endTime ?: return null
        val type = tempUnavailability.type ?: return null
        val location = editingModel.location ?: return null
        val reason = editingModel.requestReason ?: return null

        // Convert to UTC using the location's timezone
        val zoneId = ZoneId.of(location.timezoneId)

        // Format to UTC strings
        val startUtc = startDate.atTime(startTime)
            .atZone(zoneId)
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(this.formatter)

        // The local date and time are read in the location's zone, then shifted to the same
        // instant in UTC, so 09:00 in a zone at +02:00 becomes 07:00Z. ZoneId.of above throws on
        // an unknown timezone id, which validate does not check.
        val endUtc = endDate.atTime(endTime)
            .atZone(zoneId)
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(formatter)

        var payRequest: PayRequestCreateBody? = null

        if (editingModel.payInfo.usePayForUnavailability) {
            // Must have payRequest
            val payInfo = editingModel.payInfo
            val balanceType = payInfo.availablePayrollBalance?.payrollBalanceType
            val hours = payInfo.amountToUseHours
            // Missing minutes count as zero
            val minutes = payInfo.amountToUseMinutes ?: 0
            // Here missing minutes count as zero, so 3 hours with no minutes give 3.0; missing
            // hours leave totalHours null.
            val totalHours = if (hours != null) hours + (minutes / 60.0f) else null
            val payByDate = payInfo.payByDate?.toString()

            // With pay in use, any missing piece aborts the whole body rather than sending it
            // without pay.
            if (balanceType == null || totalHours == null || payByDate == null) return null

            payRequest = PayRequestCreateBody(
                payrollBalanceType = PTOPayrollBalanceType(
                    id = balanceType.id,
                    text = balanceType.text
                ),
                amountRequested = totalHours,
                desiredPayDate = payByDate
            )
        }

        // reasonType comes from the type's apiValue, and payRequest stays null when pay is not
        // used.
        return TempUnavailabilityCreateRequestBody(
            locationId = location.id,
            reasonType = type.apiValue,
            requestReason = reason,
            startDate = startUtc,
            endDate = endUtc,
            payRequest = payRequest
        )
    }

    fun getValidUpdateRequestBody(
        draft: PTOEditingModel,
        original: PTOEditingModel
    ): TempUnavailabilityUpdateRequestBody? {
        // validate runs on the draft only, and the original must still hold temp unavailability or
        // the result is null.
        if (validate(draft) is ValidationStatus.Invalid) return null
        val originalTempUnavailability = original.tempUnavailability
            ?: return null
        val draftTempUnavailability = draft.tempUnavailability
            ?: return null

        // requestReason
        val requestReason = if (draft.requestReason != original.requestReason)
            draft.requestReason else null

        // type
        val type = if (draftTempUnavailability.type?.apiValue != originalTempUnavailability.type?.apiValue)
            // Types are compared by apiValue, so a null on one side and a value on the other
            // counts as a change.
            draftTempUnavailability.type?.apiValue else null

        // dates
        val (startDate, endDate) = if (draftTempUnavailability.startDate == originalTempUnavailability.startDate
            && draftTempUnavailability.endDate == originalTempUnavailability.endDate
            && draftTempUnavailability.startTime == originalTempUnavailability.startTime
            && draftTempUnavailability.endTime == originalTempUnavailability.endTime
        ) {
            // When all four fields are equal, the dates are left out; any single difference
            // resends both start and end.
            Pair(null, null)
        } else {
            val draftStartDate = draftTempUnavailability.startDate ?: return null
            val draftEndDate = draftTempUnavailability.endDate ?: return null
            val draftStartTime = draftTempUnavailability.startTime ?: return null
            val draftEndTime = draftTempUnavailability.endTime ?: return null

            // Use the original request's timezone, falling back to the device zone
            val timezoneId = originalTempUnavailability.timezoneId
            // The zone comes from the original request's stored timezone, not the location. The
            // device zone is used when that is absent, so the same local time can map to different
            // UTC instants on different devices.
            val zoneId = if (timezoneId != null) {
                 ZoneId.of(timezoneId)
            } else {
                 ZoneId.systemDefault()
            }

            val startUtc = draftStartDate
                .atTime(draftStartTime)
                .atZone(zoneId)
                .withZoneSameInstant(ZoneOffset.UTC)
                .format(formatter)

            val endUtc = draftEndDate
                .atTime(draftEndTime)
                .atZone(zoneId)
                .withZoneSameInstant(ZoneOffset.UTC)
                .format(formatter)

            Pair(startUtc, endUtc)
        }

        // Unchanged fields are null in the body, and no pay fields are sent on update, even when
        // usePayForUnavailability is set.
        return TempUnavailabilityUpdateRequestBody(
            reasonType = type,
            requestReason = requestReason,
            startDate = startDate,
            endDate = endDate
        )
    }
}
