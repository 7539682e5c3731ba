/*
 * Checks an edited visit and turns it into network request bodies. validateVisitDetails requires
 * the core fields and passes billing to the caregiver-rate validator, then builds a
 * VisitUpsertRequestBody. validateDuration builds a lighter DurationFormRequestBody under its own
 * rules. Both paths turn the visit's local date and times into UTC instants in the same way. The
 * untouched original copy is read only to see whether the caregiver changed.
 */
package com.lanvalio.office.model.validators

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.request.RepeatRequestBody
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.core.data.repository.office.visit.editing.asRequestBody
import com.lanvalio.core.network.model.office.visit.editing.VisitUpsertRequestBody
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto

import core.common.helper.TimeHelper

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * originalVisitDto is read only by wasCaregiverChangedWithoutManualRateChange; every other value
 * comes from editableVisitDto.
 */
class VisitDetailsValidator(
    private val editableVisitDto: EditableVisitDto,
    private val originalVisitDto: EditableVisitDto
) {

    /**
     * Formats the repeat end date as month/day/year when the repeat request is built.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * Returns Invalid on the first failed check and Valid with the assembled body otherwise, so a
     * Valid result always carries a complete request.
     */
    fun validateVisitDetails(adminPermissionsResponse : AdminPermissionsResponse) : VisitDetailsValidationResult {
        val address = editableVisitDto.address
        val billing = editableVisitDto.billing
        val client = editableVisitDto.client
        val caregiver = editableVisitDto.caregiver
        val startTime = editableVisitDto.scheduledStartTime
        val endTime = editableVisitDto.scheduledEndTime
        val visitTypeId = editableVisitDto.visitTypeId
        val date = editableVisitDto.startDate

        // Caregiver is not required here; a missing caregiver is sent as a null caregiverId.
        if (address == null || billing == null || visitTypeId == null || startTime == null || date == null || endTime == null) {
            return VisitDetailsValidationResult.Invalid
        }

        // Permissions matter only for this check, which is delegated to
        // VisitCaregiverRateValidator.
        if (!validateBilling(billing, adminPermissionsResponse)){
            return VisitDetailsValidationResult.Invalid
        }

        // When this is true, the end time is placed on the following calendar day, so a 22:00 to
        // 02:00 visit ends after it starts.
        val isOvernightVisit = TimeHelper.isNextDay(startTime, endTime)

        // The local date and time are read in the visit's own zone and then shifted to UTC, so
        // 09:00 in a zone at -05:00 becomes 14:00Z.
        val startsAt = ZonedDateTime.of(
            date,
            startTime,
            ZoneId.of(editableVisitDto.timeZoneId)
        ).toOffsetDateTime().withOffsetSameInstant(ZoneOffset.UTC)

        val endsAt = ZonedDateTime.of(
            if (isOvernightVisit) date.plusDays(1) else date,
            endTime,
            ZoneId.of(editableVisitDto.timeZoneId)
        ).toOffsetDateTime().withOffsetSameInstant(ZoneOffset.UTC)

        // This is an exact, case-sensitive string match, and it sets isForBookingSetUpdate.
        val isMulti =
            editableVisitDto.visitRecurrence == "MULTI"

        val visitId = editableVisitDto.apiVisitId
        val warningReportId = editableVisitDto.warningsReport?.warningsReportId
        val serviceId = address.id
        val caregiverId = caregiver?.profileId
        val clientId = client.profileId
        // The repeat field is null when the visit has no repeatBehavior.
        val repeat = editableVisitDto.repeatBehavior?.toUpsertRequest(
            startTime,
            endTime,
            editableVisitDto.modificationDate
        )
        val timeZoneId = editableVisitDto.timeZoneId
        val editReason = editableVisitDto.editReason?.asRequestBody()
        val restoreCanceledVisit = editableVisitDto.restoreCancelledVisit

        // Both variant id lists are always sent empty from this path.
        val requestBody = VisitUpsertRequestBody(
            id = visitId,
            addressId = serviceId,
            billing = billing,
            caregiverId = caregiverId,
            clientId = clientId,
            endOffsetDateTime = endsAt,
            isForBookingSetUpdate = isMulti,
            nextDay = isOvernightVisit,
            repeat = repeat,
            startOffsetDateTime = startsAt,
            timeZoneId = timeZoneId,
            visitTypeId = visitTypeId,
            variantVisitIdsToReplace = arrayListOf(),
            variantVisitIdsToKeep = arrayListOf(),
            warningsReportId = warningReportId,
            editReason = editReason,
            restoreCancelledVisit = restoreCanceledVisit
        )

        return VisitDetailsValidationResult.Valid(requestBody)
    }
    /**
     * This value is worked out again on every read. It is true only when the caregiver rate is not
     * disabled and the caregiver differs by equals from the original; null billing counts as not
     * disabled.
     */
    val wasCaregiverChangedWithoutManualRateChange: Boolean
        get() {
            val isRateDisabled = editableVisitDto.billing?.caregiverRateDisabled ?: false
            val isCaregiverTheSame = originalVisitDto.caregiver == editableVisitDto.caregiver

            if (isRateDisabled) {
                return false
            }

            if (!isCaregiverTheSame) {
                return true
            }

            return false
        }


    /**
     * A new rate validator is built on each call from the current editable visit.
     */
    private fun validateBilling(billing : Billing, permissions : AdminPermissionsResponse): Boolean {
        return VisitCaregiverRateValidator(editableVisitDto).validateVisitCaregiverRates(billing, permissions)
    }


    /**
     * Times go out in 12-hour form with an AM/PM marker, so 14:30 becomes "02:30PM" under an
     * English locale, while startDate is passed through unformatted.
     */
    private fun RepeatBehavior?.toUpsertRequest(
        startTime: LocalTime,
        endTime: LocalTime,
        modificationDate: LocalDate?
    ): RepeatRequestBody? {
        if (this == null) return null
        val time12HrFormatter = DateTimeFormatter.ofPattern("hh:mma")
        return RepeatRequestBody(
            bsid = bsid,
            days = days,
            endDate = endDate?.let { dateFormatter.format(it) } ?: "",
            endTime = endTime.let { endTime.format(time12HrFormatter) },
            interval = interval,
            modStartDate = modificationDate,
            startDate = startDate,
            startTime = startTime.let { startTime.format(time12HrFormatter) },
            repeatType = repeatType,
            dateOfMonth = dateOfMonth,
            dayOfWeek = dayOfWeek
        )

    }


    /**
     * Returns null instead of Invalid. Unlike validateVisitDetails, it does not require address or
     * billing and skips the rate validator.
     */
    fun validateDuration(): DurationFormRequestBody? {

        val date = editableVisitDto.startDate
        val startTime = editableVisitDto.scheduledStartTime
        val endTime = editableVisitDto.scheduledEndTime
        val client = editableVisitDto.client
        val caregiver = editableVisitDto.caregiver
        val visitTypeId = editableVisitDto.visitTypeId
        val timeZoneId = editableVisitDto.timeZoneId
        val billing = editableVisitDto.billing



        if (startTime == null || endTime == null || date == null || visitTypeId == null) {
            return null
        }

        val premiumRate = billing?.caregiverPremiumRate
        val premiumReason = billing?.caregiverPremiumReasons
        // The premium rate and the premium reasons must be both set or both absent; a half-filled
        // pair returns null.
        if (premiumRate != null && premiumReason == null) {
            return null
        }

        if (premiumReason != null && premiumRate == null) {
            return null
        }

        // This uses the same UTC conversion as validateVisitDetails, but the instants are sent as
        // ISO-8601 strings ending in Z.
        val startAt = ZonedDateTime.of(date, startTime, ZoneId.of(editableVisitDto.timeZoneId))
            .toOffsetDateTime()
            .withOffsetSameInstant(ZoneOffset.UTC)

        val isMultiDay = TimeHelper.isNextDay(startTime, endTime)

        val endAt = ZonedDateTime.of(
            if (isMultiDay) date.plusDays(1) else date, // End time falls on the following day
            endTime,
            ZoneId.of(editableVisitDto.timeZoneId)
        )
            .toOffsetDateTime()
            .withOffsetSameInstant(ZoneOffset.UTC)

        // The caregiver-change flag is computed at this point from the current editable and
        // original copies.
        return DurationFormRequestBody(
            id = editableVisitDto.apiVisitId,
            caregiverId = caregiver?.profileId,
            clientId = client.profileId,
            visitTypeId = visitTypeId,
            startTime = startAt.toString(),
            endTime = endAt.toString(),
            timeZoneId = timeZoneId,
            billing = billing,
            wasCaregiverChangedWithoutManualRateChange = wasCaregiverChangedWithoutManualRateChange,
        )
    }
}
