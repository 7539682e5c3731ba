package core.common.util

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * All formatters use the given locale, so the AM/PM text is localized.
 */
class LocalTimeUtils(private val locale: Locale) {

    private val timeOfDayFormatter = DateTimeFormatter
        .ofPattern("a", locale) // Gets AM/PM from the formatter

    /**
     * Pattern h runs 1..12, so 13:05 formats as "1:05" and 00:30 as "12:30".
     */
    private val timeOnlyFormatter = DateTimeFormatter
        .ofPattern("h:mm", locale) // Gets time without AM/PM

    val fullTimeFormatter = DateTimeFormatter
        .ofPattern("h:mm a", locale) // Gets time with AM/PM

    private val midnight = LocalTime.MIDNIGHT
    private val noon = LocalTime.NOON

    //Returns PM or AM based on time specified
    fun getTimeOfDay(time: LocalTime) : String {
        return time.format(timeOfDayFormatter)
    }

    //Returns if time is AM or not
    fun isAM(time: LocalTime) : Boolean {
        // Midnight counts as AM and noon counts as PM.
        return (time.isAfter(midnight) or time.equals(midnight)) and
                time.isBefore(noon)
    }

    //Returns time in h:mm format without PM or AM
    fun getTimeOnly(time: LocalTime) : String {
        return time.format(timeOnlyFormatter)
    }
}
