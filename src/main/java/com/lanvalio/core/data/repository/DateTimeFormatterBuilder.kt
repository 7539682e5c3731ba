package com.lanvalio.core.data.repository

import java.time.format.DateTimeFormatter

/**
 * Wraps DateTimeFormatter.ofPattern.
 * [LocalizedDateTimeFormatter] is the production implementation.
 */
interface DateTimeFormatterBuilder {
    /**
     * Pattern letters follow DateTimeFormatter rules. An invalid pattern throws
     * IllegalArgumentException.
     */
    fun ofPattern(pattern: String): DateTimeFormatter
}
