/*
 * Callbacks for calendar scrolling and date picks; date picks may suspend.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import java.time.LocalDate

interface CalendarInteractions {
    fun onScroll(itemPosition: Int)
    suspend fun onDateSelected(date: LocalDate)
}
