/*
 * Per-day state: selected, within range, and a nullable indicatorRes.
 */
package com.lanvalio.features.shared.ui.custom.calendar

data class DatePickerEventDetails(
    val isSelected: Boolean,
    val withinRange: Boolean,
    val indicatorRes: Int?
)
