/*
 * Builds the dated headers of the visit schedule: a localized title, a relative-day hint and a
 * colour configuration chosen by where the date falls against today. Today, yesterday and tomorrow
 * are fixed when the factory is constructed, so an instance kept past midnight still compares
 * dates against the earlier day.
 */
package com.lanvalio.office.ui.components.factory

import android.annotation.SuppressLint
import android.content.Context

import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.scheduling.DataHeadersUiConfiguration
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Factory class for creating `ScheduleUIData.DateHeaderUIDto` instances based on date.
 *
 * @param context To retrieve resources.
 * @param appLocale The logged user app preferred locale.
 */
@SuppressLint("NewApi")
class DateHeaderUiFactory(
    private val context: Context,
    private val appLocale: Locale
) {

    /**
     * Short month and day number in the app locale; the result goes into the string resource
     * together with the full weekday name.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM d", appLocale)
    private val today = LocalDate.now()
    private val yesterday = today.minusDays(1)
    private val tomorrow = today.plusDays(1)

    /**
     * For tomorrow with 3 visits this gives the formatted title, the tomorrow hint and a future
     * configuration, and keeps the raw date in _shiftDate.
     */
    fun getDateHeaderUi(date: LocalDate, visitsCount: Int): ScheduleUIData.DateHeaderUIDto {
        val title = context.getString(
            R.string.date_header_date,
            date.dayOfWeek.getDisplayName(TextStyle.FULL, appLocale),
            date.format(dateFormatter)
        )
        return ScheduleUIData.DateHeaderUIDto(
            date = title,
            infoText = getDayInfo(date, visitsCount),
            uiConfiguration = getHeaderColorData(date, visitsCount),
            _shiftDate = date,
            visitsCount = visitsCount
        )
    }

    /**
     * Returns [DataHeadersUiConfiguration] for the specified [date] and [visitsCount].
     */
    fun getHeaderColorData(date: LocalDate, visitsCount: Int): DataHeadersUiConfiguration {
        // Past dates are tested first, so only a date equal to today reaches the today
        // configuration and every later date falls to the future one.
        return when {
            date.isBefore(today) -> DateHeaderOldConfig(context, visitsCount)
            date.isEqual(today) -> DateHeaderTodayConfig(context, visitsCount)
            else -> DateHeaderFutureConfig(context, visitsCount)
        }
    }

    /**
     * Returns a day info string for the specified [date].
     */
    fun getDayInfo(date: LocalDate, visitsCount: Int): String {
        // With no visits the hint switches to the "no visits" wording; dates outside yesterday to
        // tomorrow get an empty string in both branches.
        if (visitsCount == 0) {
            return when {
                date.isEqual(today) -> context.getString(R.string.date_header_no_visits_today)
                date.isEqual(tomorrow) -> context.getString(R.string.date_header_no_visits_tomorrow)
                date.isEqual(yesterday) -> context.getString(R.string.date_header_no_visits_yesterday)
                else -> ""
            }
        }
        return when {
            date.isEqual(today) -> context.getString(R.string.date_header_today)
            date.isEqual(tomorrow) -> context.getString(R.string.date_header_tomorrow)
            date.isEqual(yesterday) -> context.getString(R.string.date_header_yesterday)
            else -> ""
        }
    }


}
