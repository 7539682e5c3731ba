/*
 * Builds the chip list for the repeat-days picker from the user's current repeat settings. getDays
 * picks the shape of the list by repeat type, and the two helpers create RepeatDayChipUiDto items
 * whose isSelected comes from the saved selection, ready for RepeatBehaviorDaysAdapter.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorUserProgress
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.lanvalio.feature.office.R
import com.lanvalio.office.repository.visits.edit.repeatbehavior.RepeatBehaviorRepository
import java.time.DayOfWeek

class RepeatBehaviorDaysMapper {
    fun getDays(
        repeatBehaviorRepository: RepeatBehaviorRepository,
        repeatBehaviorUserProgress: RepeatBehaviorUserProgress
    ): List<RepeatDayChipUiDto> {
        return when (repeatBehaviorUserProgress.repeatType) {
            // Weekly and monthly-by-week-by-day both show weekday chips, but each reads its
            // selection from its own data block. Switching type therefore shows that type's saved
            // days.
            RepeatBehaviourRepeatType.WEEKLY -> getDaysOfWeek(
                repeatBehaviorRepository,
                repeatBehaviorUserProgress.weeklyRepeatTypeData.repeatDays
            )

            RepeatBehaviourRepeatType.MONTHLY_BY_DATE -> getDaysOfMonth(
                repeatBehaviorUserProgress.monthByDatesRepeatTypeData.repeatDays,
                repeatBehaviorUserProgress.monthByDatesRepeatTypeData.lastDayOfMonth
            )

            RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY -> getDaysOfWeek(
                repeatBehaviorRepository,
                repeatBehaviorUserProgress.monthByWeekByDayRepeatTypeData.repeatDays
            )
        }
    }

    private fun getDaysOfWeek(
        repeatBehaviorRepository: RepeatBehaviorRepository,
        selectedDaysOfWeek: Set<DayOfWeek>
    ): List<RepeatDayChipUiDto> {
        // Chip order follows getDaysOfWeekFromBillingDay. The key is the full enum name and the label
        // is its first three letters, so MONDAY gives "MON".
        return repeatBehaviorRepository.getDaysOfWeekFromBillingDay().map { item ->
            RepeatDayChipUiDto.Weekday(
                item.name,
                item.name.take(WEEKDAY_LENGTH),
                isSelected = selectedDaysOfWeek.contains(item)
            )
        }
    }

    /**
     * Always returns 32 chips: days 1 to 31 in order, then the last-day chip. For a selected set
     * of {1, 15} with the last-day flag on, the chips for 1 and 15 and the final Special chip are
     * marked. A stored day outside 1..31 gets no chip.
     */
    private fun getDaysOfMonth(
        selectedDaysOfMonth: Set<Int>,
        selectLastDayOfMonth: Boolean
    ): List<RepeatDayChipUiDto> {
        // Every month is offered all 31 days, and nothing here shortens the list to a month's real
        // length.
        val numeric = (MIN_DAY_IN_MONTH..MAX_DAY_IN_MONTH).map { day ->
            RepeatDayChipUiDto.Numeric(day, isSelected = selectedDaysOfMonth.contains(day))
        }

        val last = RepeatDayChipUiDto.Special(
            labelResId = R.string.label_last_day_of_month,
            isSelected = selectLastDayOfMonth
        )

        return numeric + last
    }

    private companion object {
        const val WEEKDAY_LENGTH = 3
        const val MIN_DAY_IN_MONTH = 1

        const val MAX_DAY_IN_MONTH = 31
    }
}
