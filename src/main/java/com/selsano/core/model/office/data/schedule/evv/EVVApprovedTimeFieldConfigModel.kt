/*
 * Two independent flags for one field: whether it is shown and whether it can be edited.
 */
package com.selsano.core.model.office.data.schedule.evv

data class EVVApprovedTimeFieldConfigModel(
    val isVisible: Boolean,
    val isEditable: Boolean
)
