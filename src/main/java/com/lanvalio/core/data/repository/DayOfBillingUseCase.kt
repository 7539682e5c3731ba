/*
 * Turns an organization's billing-day text into a DayOfWeek and into the matching Calendar day
 * constant.
 */
package com.lanvalio.core.data.repository

import java.time.DayOfWeek
import java.util.Calendar

@JvmInline
value class DayOfBillingUseCase(private val orgDayOfBilling: String?) {
    /**
     * Matches by substring, ignoring case, and takes the first day in Monday-to-Sunday order:
     * "fri" gives FRIDAY and "day" gives MONDAY. Null, blank or unmatched text gives null.
     */
    fun getDayOfWeek(): DayOfWeek? = orgDayOfBilling?.takeIf { it.isNotBlank() }
        ?.let { dow ->
            DayOfWeek.entries.find { it.name.contains(other = dow, ignoreCase = true) }
        }

    fun getCalendarDayOfWeek(): Int? = getDayOfWeek()?.let {
        when (it) {
            DayOfWeek.MONDAY -> Calendar.MONDAY
            DayOfWeek.TUESDAY -> Calendar.TUESDAY
            DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
            DayOfWeek.THURSDAY -> Calendar.THURSDAY
            DayOfWeek.FRIDAY -> Calendar.FRIDAY
            DayOfWeek.SATURDAY -> Calendar.SATURDAY
            DayOfWeek.SUNDAY -> Calendar.SUNDAY
        }
    }
}
