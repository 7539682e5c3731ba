/*
 * Header texts for a bottom sheet; only currentValue may be null.
 */
package com.lanvalio.office.model.dto

data class BottomSheetHeaderUiDto(
    val label: String,
    val currentValue: String?,
    val currentValueLabel: String
)
