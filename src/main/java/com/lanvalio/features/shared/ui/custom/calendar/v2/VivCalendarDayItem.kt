/*
 * Holds one calendar cell's date, its event count, and its selection and current-month flags.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import java.time.LocalDate

data class VivCalendarDayItem(
    val date: LocalDate,
    val eventsCount: Int,
    val isSelected: Boolean = false,
    val isWithinCurrentMonth: Boolean = false,
)
