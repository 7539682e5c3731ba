/*
 * Turns a ZonedDateTime into its time-zone name, in short or full form, by giving a fixed zone
 * pattern to LocalizedDateTimeFormatter.ofPattern and formatting the value with the result; the
 * object keeps no state between calls.
 */
package com.lanvalio.core.data.util

import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import java.time.ZonedDateTime

/**
 * Data layer date formatting helper
 * Uses LocalizedDateTimeFormatter for locale-aware timezone formatting
 */
object LocalizedDateFormatHelper {

    private const val TIMEZONE_SHORT_FORMAT = "zzz"
    private const val TIMEZONE_LONG_FORMAT = "zzzz"

    fun formatShortTimezone(zonedDateTime: ZonedDateTime): String {
        return LocalizedDateTimeFormatter.ofPattern(TIMEZONE_SHORT_FORMAT).format(zonedDateTime)
    }

    fun formatFullTimezone(zonedDateTime: ZonedDateTime): String {
        return LocalizedDateTimeFormatter.ofPattern(TIMEZONE_LONG_FORMAT).format(zonedDateTime)
    }
}
