/*
 * Holds the editable state of a repeat pattern: interval, whether it repeats, the end rule and
 * date, the chosen repeat type, and a separate data block for each repeat type.
 */
package com.selsano.core.model.office.data.visit.editing

import java.time.DayOfWeek
import java.time.LocalDate

data class RepeatBehaviorUserProgress(
    var interval : Int = 1,
    var isRepeating: Boolean = false,
    var repeatEndDate: LocalDate? = null,
    var repeatType: RepeatBehaviourRepeatType = RepeatBehaviourRepeatType.WEEKLY,
    val weeklyRepeatTypeData: WeeklyRepeatType = WeeklyRepeatType(),
    val monthByWeekByDayRepeatTypeData: MonthlyByWeekByDayRepeatType = MonthlyByWeekByDayRepeatType(),
    val monthByDatesRepeatTypeData: MonthlyByDatesRepeatType = MonthlyByDatesRepeatType(),
    var configuration: Configuration = Configuration(),
    var repeatEndType: RepeatBehaviorEndType = RepeatBehaviorEndType.NEVER,
) {
    /**
     * Weekdays the weekly pattern repeats on, empty by default.
     */
    data class WeeklyRepeatType(
        val repeatDays: Set<DayOfWeek> = emptySet()
    )

    /**
     * Pairs weekdays with a week ordinal, which defaults to the first.
     */
    data class MonthlyByWeekByDayRepeatType(
        val repeatDays: Set<DayOfWeek> = emptySet(),
        var weekNum : WeekOrdinal = WeekOrdinal.FIRST
    )

    /**
     * Day-of-month numbers, plus a flag for the month's last day.
     */
    data class MonthlyByDatesRepeatType(
        val repeatDays: Set<Int> = emptySet(),
        val lastDayOfMonth: Boolean = false
    )

    /**
     * Defaults allow editing and selecting a single day.
     */
    data class Configuration(
        val readOnly: Boolean = false,
        val singleSelectDays: Boolean = true
    )
}
