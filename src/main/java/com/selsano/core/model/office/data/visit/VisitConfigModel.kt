/*
 * Carries whether a visit edit needs a reason, and the selectable reasons.
 */
package com.selsano.core.model.office.data.visit

data class VisitConfigModel(
    val editRequiresReason: Boolean,
    val editReasons: List<VisitEditReasonModel>
)
