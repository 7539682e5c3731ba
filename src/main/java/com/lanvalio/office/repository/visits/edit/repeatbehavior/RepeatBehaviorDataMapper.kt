/*
 * Converts a network RepeatBehavior into the editing model's RepeatBehaviorUserProgress values,
 * with one method for each repeat type: weekly, monthly by dates, and monthly by week and day.
 * Each method reads only the field its type uses. When that field is null it falls back to empty
 * sets, false or default values, so callers never get null.
 */
package com.lanvalio.office.repository.visits.edit.repeatbehavior

import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorUserProgress
import com.selsano.core.model.office.data.visit.editing.WeekOrdinal
import com.selsano.core.model.office.network.visit.RepeatBehavior
import java.time.DayOfWeek

// Day names are matched against DayOfWeek ignoring case; unknown names are skipped.
class RepeatBehaviorDataMapper {
    fun mapWeeklyTypeData(repeatBehavior: RepeatBehavior): RepeatBehaviorUserProgress.WeeklyRepeatType {
        // A null days list gives an empty set, and duplicates collapse, so ["monday", "MONDAY",
        // "funday"] becomes {MONDAY}.
        return repeatBehavior.days
            ?.mapNotNull { day ->
                DayOfWeek.entries.find { it.name.equals(day, ignoreCase = true) }
            }
            ?.toSet()
            ?.let { validDays ->
                RepeatBehaviorUserProgress.WeeklyRepeatType(validDays)
            } ?: RepeatBehaviorUserProgress.WeeklyRepeatType(emptySet())
    }

    fun mapMonthlyByDatesTypeData(repeatBehavior: RepeatBehavior): RepeatBehaviorUserProgress.MonthlyByDatesRepeatType {
        // A missing dateOfMonth gives no dates and isLastDayOfMonth false; repeated dates collapse
        // into the set.
        return RepeatBehaviorUserProgress.MonthlyByDatesRepeatType(
            repeatBehavior.dateOfMonth?.dates?.toSet() ?: emptySet(),
            repeatBehavior.dateOfMonth?.isLastDayOfMonth ?: false
        )
    }

    fun mapMonthlyByWeekByDayTypeData(repeatBehavior: RepeatBehavior): RepeatBehaviorUserProgress.MonthlyByWeekByDayRepeatType {
        // A null dayOfWeek gives the type's default-constructed value.
        return repeatBehavior.dayOfWeek?.let { dayOfWeek ->
            val repeatDays = dayOfWeek.days
                .mapNotNull { day ->
                    DayOfWeek.entries.find { it.name.equals(day, ignoreCase = true) }
                }
                .toSet()

            // weekNum from the API is 1-based
            val weekNum: WeekOrdinal = if (dayOfWeek.isLastWeekOfMonth) {
                // isLastWeekOfMonth wins over any weekNum that is also present.
                WeekOrdinal.LAST
            } else {
                // weekNum 3 matches ordinal 2. A null weekNum becomes 0 - 1 = -1, which like any
                // out-of-range value finds nothing and falls back to FIRST.
                WeekOrdinal.entries.find { it.ordinal == (dayOfWeek.weekNum ?: 0) - 1 }
            } ?: WeekOrdinal.FIRST

            RepeatBehaviorUserProgress.MonthlyByWeekByDayRepeatType(
                repeatDays = repeatDays,
                weekNum = weekNum
            )
        } ?: RepeatBehaviorUserProgress.MonthlyByWeekByDayRepeatType()
    }
}
