package com.selsano.core.model.office.entity

import com.selsano.core.model.office.data.visit.VisitEditReasonModel
import com.selsano.core.model.office.network.request.DurationFormRequestBody

fun VisitEditReasonModel.asEntity() = VisitConfigEntity.VisitEditReasonEntity(id = id, text = text)

/**
 * Copies every field one-to-one, with no validation or conversion.
 */
fun DurationFormRequestBody.asEntity() = DurationFormEntity(id = id, caregiverId = caregiverId,
    clientId = clientId, visitTypeId = visitTypeId, startTime = startTime, endTime = endTime,
    timeZoneId = timeZoneId, billing = billing,
    wasCaregiverChangedWithoutManualRateChange = wasCaregiverChangedWithoutManualRateChange)
