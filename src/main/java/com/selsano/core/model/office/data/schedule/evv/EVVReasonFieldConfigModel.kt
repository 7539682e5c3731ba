/*
 * Visibility and required flags for one EVV reason field.
 */
package com.selsano.core.model.office.data.schedule.evv

data class EVVReasonFieldConfigModel(
    val isVisible: Boolean,
    val isRequired: Boolean
)
