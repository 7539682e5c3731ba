/*
 * Maps the two caregiver PTO entities to their external list-item models by copying each field by
 * name. The paid-time mapping also rebuilds the nested payroll balance type as a new
 * PayrollBalanceTypeModel from its id and text, so the result holds no entity type.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.selsano.core.model.caregiver.data.pto.PaidTimeListItemModel
import com.selsano.core.model.caregiver.data.pto.PayrollBalanceTypeModel
import com.selsano.core.model.caregiver.data.pto.TempUnavailabilityListItemModel

/**
 * timezoneId is copied as it is, and the start and end times are not shifted into that zone here.
 */
fun PTOTempUnavailabilityEntity.asExternalModel(): TempUnavailabilityListItemModel = TempUnavailabilityListItemModel(
    id = id,
    locationName = locationName,
    status = status,
    requestReason = requestReason,
    reasonType = reasonType,
    createdAt = createdAt,
    adminNote = adminNote,
    requestStartTime = requestStartTime,
    requestEndTime = requestEndTime,
    adminActionDate = adminActionDate,
    timezoneId = timezoneId
)

fun PTOPaidTimeEntity.asExternalModel(): PaidTimeListItemModel = PaidTimeListItemModel(
    id = id,
    payrollBalanceType = PayrollBalanceTypeModel(
        id = payrollBalanceType.id,
        text = payrollBalanceType.text
    ),
    amountRequested = amountRequested,
    amountApproved = amountApproved,
    status = status,
    requestReason = requestReason,
    desiredPayDate = desiredPayDate,
    createdAt = createdAt,
    adminNote = adminNote,
    adminActionDate = adminActionDate,
    locationName = locationName
)
