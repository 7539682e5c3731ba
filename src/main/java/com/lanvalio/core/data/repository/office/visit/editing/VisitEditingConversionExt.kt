/*
 * Copies all nine duration form fields, in order, into the request body; the arguments are
 * positional, so reordering either constructor's parameters swaps values.
 */
package com.lanvalio.core.data.repository.office.visit.editing

import com.selsano.core.model.office.entity.DurationFormEntity
import com.selsano.core.model.office.network.request.DurationFormRequestBody

fun DurationFormEntity.toRequestBody(): DurationFormRequestBody = DurationFormRequestBody(
    this.id,
    this.caregiverId,
    this.clientId,
    this.visitTypeId,
    this.startTime,
    this.endTime,
    this.timeZoneId,
    this.billing,
    this.wasCaregiverChangedWithoutManualRateChange,
)
