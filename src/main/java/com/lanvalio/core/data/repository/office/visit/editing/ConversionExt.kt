/*
 * Turns visit-editing network payloads into entity types, and turns a domain reason model back
 * into the network reason shape. Each function passes id and text by position, so the constructor
 * parameter order must match.
 */
package com.lanvalio.core.data.repository.office.visit.editing

import com.selsano.core.model.office.data.visit.VisitEditReasonModel
import com.selsano.core.model.office.entity.VisitConfigEntity
import com.selsano.core.model.office.entity.VisitConfigEntity.VisitEditReasonEntity
import com.lanvalio.core.network.model.office.visit.editing.VisitCancellationReason
import com.lanvalio.core.network.model.office.visit.editing.VisitConfigResponse
import com.lanvalio.core.network.model.office.visit.editing.VisitEditReasonResponse

/**
 * Each response reason goes through the single-reason converter below, so an empty list stays
 * empty.
 */
fun VisitConfigResponse.asEntity(): VisitConfigEntity = VisitConfigEntity(
    this.editRequiresReason,
    this.editReasons.map(VisitEditReasonResponse::asEntity),
)

fun VisitEditReasonResponse.asEntity(): VisitEditReasonEntity = VisitEditReasonEntity(
    this.id,
    this.text,
)

fun VisitEditReasonModel.asRequestBody(): VisitEditReasonResponse = VisitEditReasonResponse(
    this.id,
    this.text,
)

/**
 * Cancellation reasons end up as the same entity type as edit reasons.
 */
fun VisitCancellationReason.asEntity(): VisitEditReasonEntity = VisitEditReasonEntity(
    this.id,
    this.text,
)
