/*
 * Turns visit types from network responses into stored entities, resolving the group into an enum.
 * It also turns those entities into domain models, copying the fields unchanged.
 */
package com.lanvalio.core.data.repository.office.visit.editing.visittype

import com.selsano.core.model.office.consts.VisitTypeGroup
import com.selsano.core.model.office.data.visit.editing.VisitTypeModel
import com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeEntity
import com.lanvalio.core.network.model.office.visit.editing.type.VisitTypeResponse

fun VisitTypeEntity.asExternalModel(): VisitTypeModel = VisitTypeModel(
    id = id,
    text = text,
    group = group,
)

fun VisitTypeResponse.asEntity(): VisitTypeEntity {
    // Groups the app does not know fall back to OTHERS.
    val resolvedGroup = VisitTypeGroup.entries.firstOrNull { it.apiValue == this.group } ?: VisitTypeGroup.OTHERS
    return VisitTypeEntity(
        id = this.id,
        text = this.text,
        group = resolvedGroup,
    )
}
