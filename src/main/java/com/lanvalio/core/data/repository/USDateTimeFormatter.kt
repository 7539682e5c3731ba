/*
 * Supplies DateTimeFormatter instances whose patterns are always bound to Locale.US.
 */
package com.lanvalio.core.data.repository

import java.time.format.DateTimeFormatter
import java.util.Locale

object USDateTimeFormatter : DateTimeFormatterBuilder {
    override fun ofPattern(pattern: String): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern, Locale.US)
    }
}
