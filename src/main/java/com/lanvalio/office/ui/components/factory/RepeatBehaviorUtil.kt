/*
 * Turns a visit's repeat rule into localized display text saying how often and on which days it
 * repeats, optionally followed by when it ends. getCurrentBehaviorText builds the repeat part
 * through getRepeatsOnData, which resolves the rule's type string to a RepeatType and formats
 * weekly, month-by-date and month-by-weekday rules from string and plural resources. Day lists
 * pass through convertDayStringListToFormattedDayString, and the date helpers format start and end
 * dates with the shared formatters.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context

import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.RepeatType
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R

import core.common.ext.toOrdinal

import java.time.DayOfWeek

class RepeatBehaviorUtil(private val context: Context) {

    val fullDateFormatter = LocalizedDateTimeFormatter.ofPattern("MMMM d, yyyy")
    val shortDateFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")

    private val shortDayFormatter = LocalizedDateTimeFormatter.ofPattern("EEE")
    private val fullDayFormatter = LocalizedDateTimeFormatter.ofPattern("EEEE")

    /**
     * With includeEndDate false only the repeat text is returned; otherwise it is combined with
     * "never ends" or "ends on" text through the long-format string.
     */
    fun getCurrentBehaviorText(repeatBehavior: RepeatBehavior, includeEndDate: Boolean, useShortDays: Boolean = false): String? {
        val repeatsOnData = getRepeatsOnData(repeatBehavior, useShortDays)
        val endsOnText = if (includeEndDate) {
            if (repeatBehavior.endDate == null)
                context.getString(R.string.repeat_behavior_never_ends)
            else {
                val endDate = getFormattedEndDate(repeatBehavior)
                context.getString(R.string.repeat_behavior_ends_on, endDate.orEmpty())
            }
        } else null
        return if (endsOnText == null) repeatsOnData else context.getString(
            R.string.repeat_behavior_long_format,
            repeatsOnData,
            endsOnText
        )
    }

    /**
     * Returns null for a null rule, for a repeatType string matching no RepeatType apiValue
     * (compared case-insensitively), or for a monthly rule missing its date or weekday data.
     */
    fun getRepeatsOnData(repeatBehavior: RepeatBehavior?, useShortDays: Boolean = false): String? {
        repeatBehavior ?: return null
        val repeatType =
            RepeatType.entries.firstOrNull {
                it.apiValue.equals(
                    repeatBehavior.repeatType,
                    ignoreCase = true
                )
            }
                ?: return null

        return when (repeatType) {
            // interval is passed both as the quantity that chooses the plural form and as the
            // first format argument.
            RepeatType.WEEKLY ->
                context.resources.getQuantityString(
                    R.plurals.visit_card_label_repeat_week,
                    repeatBehavior.interval,
                    repeatBehavior.interval,
                    convertDayStringListToFormattedDayString(repeatBehavior.days, useShortDays)
                )


            RepeatType.MONTHLYBYDATE -> {
                val monthlyByDate = repeatBehavior.dateOfMonth ?: return null

                val lastDayString =
                    if (monthlyByDate.isLastDayOfMonth) context.getString(R.string.visit_card_label_last_day) else null

                // Ordinal dates come first and the last-day label, if set, comes last; dates [1,
                // 15] with isLastDayOfMonth give the ordinals of 1 and 15, then the last-day
                // string, joined with ", ".
                val dateString =
                    (monthlyByDate.dates.map { it.toOrdinal() } + lastDayString).filterNotNull()
                        .joinToString()

                context.getString(R.string.visit_card_label_repeat_month_dates, dateString)
            }

            RepeatType.MONTHLYBYWEEKBYDAY -> {
                val weekByDay = repeatBehavior.dayOfWeek ?: return null

                // The last-week flag wins over weekNum; when neither is set, weekNum is null and
                // is passed to the format as null.
                val weekNum =
                    if (weekByDay.isLastWeekOfMonth) context.getString(R.string.visit_card_label_last)
                    else weekByDay.weekNum?.toOrdinal()
                context.resources.getQuantityString(
                    R.plurals.visit_card_label_repeat_month_days,
                    repeatBehavior.interval,
                    weekNum,
                    convertDayStringListToFormattedDayString(weekByDay.days, useShortDays),
                    repeatBehavior.interval.toOrdinal()
                )
            }
        }
    }

    // Matches day names case-insensitively, skips unknown ones and orders the rest by weekday.
    fun convertDayStringListToFormattedDayString(
        days: List<String>?,
        useShortDays: Boolean
    ): String? {
        // A null list yields null, while a list with no recognised names yields an empty string;
        // ["friday", "MONDAY"] comes out as Monday then Friday, because DayOfWeek ordinals start
        // at Monday.
        days ?: return null
        val dayFormat = if (useShortDays) shortDayFormatter else fullDayFormatter
        return days.mapNotNull { day ->
            DayOfWeek.entries.find { it.name.equals(day, ignoreCase = true) }
        }.sortedBy { it.ordinal }
            .joinToString { dayFormat.format(it) }
    }

    fun getFormattedStartDate(repeatBehavior: RepeatBehavior) =
        repeatBehavior.startDate.format(fullDateFormatter)

    /**
     * Null when the rule has no end date; getCurrentBehaviorText checks endDate first, so its
     * orEmpty only satisfies the nullable type.
     */
    fun getFormattedEndDate(repeatBehavior: RepeatBehavior) =
        repeatBehavior.endDate?.format(shortDateFormatter)
}
