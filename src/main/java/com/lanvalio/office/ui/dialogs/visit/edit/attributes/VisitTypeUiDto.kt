/*
 * Carries one visit type for display, with its group and selection state.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import com.selsano.core.model.office.consts.VisitTypeGroup

data class VisitTypeUiDto(
    val id: String,
    val text: String,
    val group: VisitTypeGroup,
    val isSelected: Boolean,
)
