/*
 * Turns a millisecond count or a Duration into localized text built from string and plural
 * resources, plus a flag telling whether the input was negative. Both public overloads end in the
 * same Duration path, which splits the value into whole days, hours and minutes. It then hands the
 * parts to one of two private builders, chosen by showDays. The builders drop the sign, skip zero
 * parts, join the rest with ", " and fall back to a single zero-minutes string when nothing
 * remains, so seconds never reach the text.
 */
package com.selsano.core.ui.factory

import android.content.Context
import com.selsano.core.ui.R
import java.time.Duration
import java.util.Locale
import kotlin.math.abs

/**
 * This factory is responsible for creating UI-related information
 * Usually using the Android Context instance to translate the values to their string equivalent and return the objects back
 */
class DurationUiFactory(
    private val appLocale: Locale,
) {
    companion object {
        /**
         * Constants for easy access to number of milliseconds in hour
         */
        const val MILLISECONDS_IN_HOUR: Int = 60 * 60 * 1000
    }

    /**
     * The text holds only magnitudes, so isNegative carries the sign for callers that need to show
     * it.
     */
    data class FormattedDurationResult(
        val formattedDuration: String,
        val isNegative: Boolean,
    )

    fun formatDurationWithResources(
        milliseconds: Long,
        context: Context,
        showDays: Boolean = false,
    ): FormattedDurationResult {
        val duration = Duration.ofMillis(milliseconds)
        return formatDurationWithResources(duration, context, showDays)
    }

    fun formatDurationWithResources(
        duration: Duration,
        context: Context,
        showDays: Boolean = false,
    ): FormattedDurationResult {
        // Duration's toDays, toHours and toMinutes truncate toward zero, so a negative value gives
        // negative parts; for -90 minutes, hours is -1 and minutes is -30, which the builders
        // print as 1 hour and 30 minutes.
        val isNegative = duration.isNegative
        val days = duration.toDays()
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60

        // Example: 93,900,000 ms is 26 h 5 min; with showDays it becomes days 1, hours 2, minutes
        // 5, otherwise hours 26, minutes 5.
        return if (showDays) {
            val hoursRemaining = hours % 24
            val formattedDuration =
                formatDurationWithResources(days, hoursRemaining, minutes, context)
            FormattedDurationResult(formattedDuration, isNegative)
        } else {
            val formattedDuration = formatDurationWithResources(hours, minutes, context)
            FormattedDurationResult(formattedDuration, isNegative)
        }
    }

    private fun formatDurationWithResources(
        days: Long,
        hours: Long,
        minutes: Long,
        context: Context,
    ): String {
        val durationText = StringBuilder()
        val absDays = abs(days)
        val absHours = abs(hours)
        val absMinutes = abs(minutes)

        // Any duration under one minute, such as 59 seconds, lands here.
        if (absDays == 0L && absHours == 0L && absMinutes == 0L) {
            return context.getString(R.string.duration_zero_minutes)
        }

        if (absDays > 0) {
            durationText.append(getQuantityString(context, R.plurals.duration_days, absDays.toInt(), absDays))
        }
        if (absHours > 0) {
            if (durationText.isNotEmpty()) durationText.append(", ")
            durationText.append(getQuantityString(context, R.plurals.duration_hours, absHours.toInt(), absHours))
        }
        if (absMinutes > 0) {
            if (durationText.isNotEmpty()) durationText.append(", ")
            durationText.append(getQuantityString(context, R.plurals.duration_minutes, absMinutes.toInt(), absMinutes))
        }

        return durationText.toString()
    }

    private fun formatDurationWithResources(
        hours: Long,
        minutes: Long,
        context: Context,
    ): String {
        val durationText = StringBuilder()
        val absHours = abs(hours)
        val absMinutes = abs(minutes)

        if (absHours == 0L && absMinutes == 0L) {
            return context.getString(R.string.duration_zero_minutes)
        }
        if (absHours > 0) {
            if (durationText.isNotEmpty()) durationText.append(", ")
            durationText.append(getQuantityString(context, R.plurals.duration_hours, absHours.toInt(), absHours))
        }
        if (absMinutes > 0) {
            if (durationText.isNotEmpty()) durationText.append(", ")
            durationText.append(getQuantityString(context, R.plurals.duration_minutes, absMinutes.toInt(), absMinutes))
        }

        return durationText.toString()
    }

    /**
     * quantity picks the plural form, while formatArgs supplies the number printed inside it.
     */
    private fun getQuantityString(
        context: Context,
        id: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String = context.resources.getQuantityString(id, quantity, *formatArgs)
}
