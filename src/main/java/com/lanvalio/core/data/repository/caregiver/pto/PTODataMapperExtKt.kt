/*
 * Converts PTO network responses into Room entities for the request lists and into domain models
 * for the config data. The list-item mappers turn string fields into enums and dates and flatten
 * nested values. The config mappers copy fields one to one. PTOConfigResponse composes the
 * location and payroll balance mappers, so a whole response becomes the ConfigDataModel that
 * PTOConfigManager queries.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.AvailablePayrollBalanceModel
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.LocationModel
import com.selsano.core.model.caregiver.data.pto.PayrollBalanceTypeModel
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.lanvalio.core.database.room.models.caregiver.PTOPaidTimeEntity
import com.lanvalio.core.database.room.models.caregiver.PTOTempUnavailabilityEntity
import com.lanvalio.core.database.room.models.caregiver.PayrollBalanceTypeEntity
import com.lanvalio.core.network.model.caregiver.pto.PTOAvailablePayrollBalance
import com.lanvalio.core.network.model.caregiver.pto.PTOConfigResponse
import com.lanvalio.core.network.model.caregiver.pto.PTOLocationResponse
import com.lanvalio.core.network.model.caregiver.pto.PTOPayrollBalanceType
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import java.time.LocalDate

fun TempUnavailabilityListItem.asEntity() =
    PTOTempUnavailabilityEntity(
        id = id,
        locationName = locationName,
        status = PTORequestStatus.valueOf(status.uppercase()),
        requestReason = requestReason,
        reasonType = TempUnavailabilityType.entries.firstOrNull { it.apiValue == this.reasonType } ?: TempUnavailabilityType.OTHER,
        createdAt = createdAt,
        adminNote = adminNote,
        requestStartTime = requestTimes.startDateTime,
        requestEndTime = requestTimes.endDateTime,
        adminActionDate = adminActionDate,
        timezoneId = requestTimes.timezoneId,
    )

fun PaidTimeListItem.asEntity(): PTOPaidTimeEntity =
    PTOPaidTimeEntity(
        id = id,
        payrollBalanceType = PayrollBalanceTypeEntity(id = payrollBalanceType.id, text = payrollBalanceType.text),
        amountRequested = amountRequested,
        amountApproved = amountApproved,
        status = PTORequestStatus.valueOf(status.uppercase()),
        locationName = locationName,
        requestReason = requestReason,
        desiredPayDate = LocalDate.parse(desiredPayDate),
        createdAt = createdAt,
        adminNote = adminNote,
        adminActionDate = adminActionDate,
    )

fun PTOConfigResponse.asExternalModel() =
    ConfigDataModel(
        locations = locations.map { it.asExternalModel() },
        availablePayrollBalances = availablePayrollBalances.map { it.asExternalModel() },
    )

fun PTOLocationResponse.asExternalModel() =
    LocationModel(
        id = id,
        name = name,
        timezoneId = timezoneId,
        ptoPolicyHTML = ptoPolicyHTML,
    )

fun PTOPayrollBalanceType.asExternalModel() =
    PayrollBalanceTypeModel(
        id = id,
        text = text,
    )

fun PTOAvailablePayrollBalance.asExternalModel() =
    AvailablePayrollBalanceModel(
        locationId = locationId,
        availableBalance = availableBalance,
        payrollBalanceType = payrollBalanceType.asExternalModel(),
    )
