/*
 * Puts a past moment into a relative-age bucket and gives it a count. timeSinceDate compares
 * calendar days in the system default zone and returns a TimeSinceDto, or null for a future day.
 * The buckets are checked from today outward, and the first match wins.
 */
package com.selsano.core.model.consts

import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

enum class TimeSince {
    TODAY,
    YESTERDAY,
    X_DAYS_AGO,
    ONE_WEEK_AGO,
    X_WEEKS_AGO,
    ONE_MONTH_AGO,
    X_MONTHS_AGO,
    MORE_THAN_SIX_MONTHS_AGO;

    companion object {
        fun timeSinceDate(date: OffsetDateTime): TimeSinceDto? {
            // Both sides are cut to midnight in the same zone, so only the calendar day counts:
            // 23:59 yesterday and 00:01 today are one day apart.
            val now: ZonedDateTime = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            val convertedDate: ZonedDateTime = date.atZoneSameInstant(now.zone).truncatedTo(ChronoUnit.DAYS)

            if (convertedDate.isAfter(now)) return null

            val timeDiffDays: Long = ChronoUnit.DAYS.between(convertedDate, now)
            val timeDiffWeeks: Long = ChronoUnit.WEEKS.between(convertedDate, now)
            val timeDiffMonths: Long = ChronoUnit.MONTHS.between(convertedDate, now)

            var timeDiffValue = 0
            val timeSince: TimeSince = when {
                convertedDate == now -> TODAY
                convertedDate == now.minusDays(1) -> {
                    timeDiffValue = 1
                    YESTERDAY
                }
                timeDiffDays < 7 -> {
                    timeDiffValue = timeDiffDays.toInt()
                    X_DAYS_AGO
                }
                // Reached from 7 days on. For example, 10 days gives 1 week and ONE_WEEK_AGO,
                // while 29 days inside one month gives 4 weeks and X_WEEKS_AGO.
                timeDiffWeeks < 4 || timeDiffMonths < 1 -> {
                    timeDiffValue = timeDiffWeeks.toInt()
                    if (timeDiffValue == 1) ONE_WEEK_AGO else X_WEEKS_AGO
                }
                else -> {
                    // The quantity is in whole months: 1 gives ONE_MONTH_AGO, 2 to 6 give
                    // X_MONTHS_AGO, and 7 or more give MORE_THAN_SIX_MONTHS_AGO.
                    timeDiffValue = timeDiffMonths.toInt()
                    if (timeDiffValue == 1) ONE_MONTH_AGO
                    else if (timeDiffMonths < 7) X_MONTHS_AGO
                    else MORE_THAN_SIX_MONTHS_AGO
                }
            }
            return TimeSinceDto(date, timeSince, timeDiffValue)
        }
    }
}
