/*
 * Maps a TimeSinceDto to a TimeSinceUiDto that pairs a string resource with a count, and returns
 * null for null input. TODAY and YESTERDAY are measured against the current clock, while older
 * types reuse the quantity carried by the DTO.
 */
package com.selsano.core.ui.factory

import com.selsano.core.model.consts.TimeSinceDto
import com.selsano.core.model.consts.TimeSinceUiDto
import com.selsano.core.model.consts.TimeSince
import com.selsano.core.ui.R
import java.time.Instant
import java.time.temporal.ChronoUnit

class TimeUiFactory {

    fun getTimeSinceLastUiInfo(timeSince: TimeSinceDto?): TimeSinceUiDto? =
        timeSince?.let {
            // The when is used as a value without an else, so any new TimeSince entry needs a
            // branch here.
            when (it.type) {
                TimeSince.TODAY,
                TimeSince.YESTERDAY,
                -> {
                    val timeSinceInstant: Instant = it.date.toInstant()

                    // Whole hours between the stored date and now, truncated; for a date 5 h 40
                    // min ago this is 5, giving time_since_hour_count with 5.
                    val hours = ChronoUnit.HOURS.between(timeSinceInstant, Instant.now())

                    when {
                        // 24 hours or more is shown as one day, whatever the exact count.
                        hours > 23 -> TimeSinceUiDto(R.string.time_since_day_count, 1)

                        // A date in the future gives negative hours and minutes and ends up as
                        // time_since_now.
                        hours < 1 -> {
                            val minutes = ChronoUnit.MINUTES.between(timeSinceInstant, Instant.now())
                            // Less than one full minute is reported as now, with count 0.
                            if (minutes < 1) {
                                TimeSinceUiDto(R.string.time_since_now, 0)
                            } else {
                                TimeSinceUiDto(R.string.time_since_minute_count, minutes.toInt())
                            }
                        }

                        else -> TimeSinceUiDto(R.string.time_since_hour_count, hours.toInt())
                    }
                }

                TimeSince.X_DAYS_AGO -> TimeSinceUiDto(R.string.time_since_day_count, it.quantity)

                TimeSince.ONE_WEEK_AGO,
                TimeSince.X_WEEKS_AGO,
                -> TimeSinceUiDto(R.string.time_since_week_count, it.quantity)

                TimeSince.ONE_MONTH_AGO,
                TimeSince.X_MONTHS_AGO,
                TimeSince.MORE_THAN_SIX_MONTHS_AGO,
                -> TimeSinceUiDto(R.string.time_since_month_count, it.quantity)
            }
        }
}
