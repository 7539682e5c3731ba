/*
 * Pairs a visit type's id and display text with its VisitTypeGroup.
 */
package com.selsano.core.model.office.data.visit.editing

import com.selsano.core.model.office.consts.VisitTypeGroup

data class VisitTypeModel(
    val id: String,
    val text: String,
    val group: VisitTypeGroup
)
