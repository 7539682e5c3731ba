/*
 * One selectable reason option: id, display text, and a selection flag defaulting to false.
 */
package com.lanvalio.office.model.dto.evv

data class EVVReasonsUiDto (
    val id: String,
    val text: String,
    val isSelected: Boolean = false
)
