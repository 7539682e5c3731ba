/*
 * Holds one labeled comparison row with two display values and an activation flag.
 */
package com.lanvalio.office.model.dto.visits.suggestions

data class ComparisonUiData(
    val label: String,
    val firstValue: String,
    val secondValue: String,
    val isActivated: Boolean,
)
