package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingPayModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingTempUnavailabilityModel
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import core.common.util.TimezoneConversionUtils
import java.time.LocalDate
import java.time.ZoneId

private fun TempUnavailabilityListItem.asEditingModel(
    config: ConfigDataModel,
    skipAssociatedData: Boolean,
): PTOEditingModel {
    val configManager = PTOConfigManager(config)

    val location = configManager.getLocationOption(locationId)

    val startDateTime = requestTimes.startDateTime
    val endDateTime = requestTimes.endDateTime
    // ZoneId.of throws if the stored timezone id is not a valid zone id.
    val timezoneId = ZoneId.of(requestTimes.timezoneId)

    // Offset times are moved into the request's own zone before being split into date and time.
    // For example, 22:00 at +00:00 becomes 00:00 on the next day in a +02:00 zone.
    val convertedStartDateTime =
        TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
            startDateTime,
            timezoneId,
        )
    val convertedEndDateTime =
        TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
            endDateTime,
            timezoneId,
        )

    val reason = TempUnavailabilityType.getTempUnavailability(reasonType)
    // Matches the upper-cased status against enum names. An unknown status gives null rather than
    // failing.
    val status =
        PTORequestStatus.entries.find { it.name == this@asEditingModel.status.uppercase() }
    // With skipAssociatedData the link is dropped, and associatedType is then null as well.
    val associatedTypeId = if (skipAssociatedData) null else associatedPaidTimeRequest?.id
    val associatedType = associatedTypeId?.let { PTORequestType.PAY }

    return PTOEditingModel(
        location = location,
        ptoStatus = status,
        employeeComments = requestReason,
        rejectedComments = adminNote,
        approvedDate = adminActionDate,
        tempUnavailabilityModel =
        PTOEditingTempUnavailabilityModel(
            itemId = id,
            reason = reason,
            startDate = convertedStartDateTime.toLocalDate(),
            endDate = convertedEndDateTime.toLocalDate(),
            startTime = convertedStartDateTime.toLocalTime(),
            endTime = convertedEndDateTime.toLocalTime(),
            timeZone = requestTimes.timezoneId,
        ),
        tempUnavailabilityId = associatedTypeId,
        associatedType = associatedType,
    )
}

private fun PaidTimeListItem.asEditingModel(
    config: ConfigDataModel,
    skipAssociatedData: Boolean,
): PTOEditingModel {
    val configManager = PTOConfigManager(config)

    val location = configManager.getLocationOption(locationId)
    // LocalDate.parse expects ISO yyyy-MM-dd and throws on any other format.
    val desiredPayDate = LocalDate.parse(desiredPayDate)

    val payrollBalance =
        configManager.getPayrollBalanceOption(
            locationId,
            payrollBalanceType.id,
        )

    // Splits fractional hours into whole hours and minutes, truncating both. For example, 2.75
    // gives 2 h 45 min.
    val availHour = amountRequested.toInt()
    val availMin = ((amountRequested - availHour) * 60).toInt()
    val status =
        PTORequestStatus.entries.find { it.name == this@asEditingModel.status.uppercase() }
    // Both mappers put the linked request id in tempUnavailabilityId. associatedType tells which
    // kind it is, here UNAVAILABILITY.
    val associatedTypeId = if (skipAssociatedData) null else associatedUnavailabilityRequest?.id
    val associatedType = associatedTypeId?.let { PTORequestType.UNAVAILABILITY }

    return PTOEditingModel(
        location = location,
        ptoStatus = status,
        employeeComments = requestReason,
        rejectedComments = adminNote,
        approvedDate = adminActionDate,
        payModel =
        PTOEditingPayModel(
            desiredPayDate = desiredPayDate,
            availableBalance = payrollBalance,
            availHour = availHour,
            availMin = availMin,
        ),
        tempUnavailabilityId = associatedTypeId,
        associatedType = associatedType,
    )
}
