/*
 * Turns a Duration, or a millisecond count, into text of whole hours plus leftover minutes, such
 * as 1h 30m. It drops the minutes part when the leftover is zero. Both public methods compute the
 * same minute remainder and pick one of the two format strings below.
 */
package core.common.util

import java.time.Duration

class TimeDurationUtil {
    private val durationFormat = "%dh %dm"
    private val durationFormatNoMinutes = "%dh"

    /*
     * Formats a duration as hours and minutes
     */
    fun getDurationString(duration: Duration): String {
        // toMinutes truncates, so seconds are lost: 90 minutes gives 90 % 60 = 30 and 1h 30m, 120
        // minutes gives 0 and 2h, and 59 seconds gives 0h.
        val durationMinutesPart = duration.toMinutes() % 60
        val durationSecondPart = durationMinutesPart % 60

        return if (durationMinutesPart > 0 || (durationMinutesPart == 0L && durationSecondPart > 0)) {
            String.format(durationFormat, duration.toHours(), durationMinutesPart)
        } else {
            String.format(durationFormatNoMinutes, duration.toHours())
        }
    }

    /*
     * Formats a duration given in milliseconds; returns an empty string for null
     */
    fun getDurationStringFromMilliseconds(durationMillis: Long?): String {
        // A null count yields an empty string rather than 0h.
        if (durationMillis == null) {
            return ""
        }
        val duration = Duration.ofMillis(durationMillis)

        val durationMinutesPart = duration.toMinutes() % 60
        val durationSecondPart = durationSecondsPart(durationMinutesPart) % 60

        return if (durationMinutesPart > 0 || (durationMinutesPart == 0L && durationSecondPart > 0)) {
            String.format(durationFormat, duration.toHours(), durationMinutesPart)
        } else {
            String.format(durationFormatNoMinutes, duration.toHours())
        }
    }

    /*
     * Simple helper to derive seconds from a duration's minutes value
     */
    private fun durationSecondsPart(durationMinutesPart: Long): Long {
        return durationMinutesPart % 1 * 60
    }
}
