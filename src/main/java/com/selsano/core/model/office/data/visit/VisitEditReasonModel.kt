package com.selsano.core.model.office.data.visit

/**
 * A reason for editing a visit, as the app uses it.
 */
data class VisitEditReasonModel(
    val id: String,
    val text: String,
)
