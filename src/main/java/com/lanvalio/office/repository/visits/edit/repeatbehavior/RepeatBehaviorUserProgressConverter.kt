/*
 * Builds the network RepeatBehavior from the user's edit progress, going the opposite way from
 * RepeatBehaviorDataMapper. A base object gets the visit start date, interval and end date. Each
 * repeat type then copies it with that type's apiValue, fills its own rule field and nulls the
 * other two. This means only one rule set is ever sent. The when covers every
 * RepeatBehaviourRepeatType, so it needs no else branch.
 */
package com.lanvalio.office.repository.visits.edit.repeatbehavior

import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorUserProgress
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.selsano.core.model.office.data.visit.editing.WeekOrdinal
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.RepeatType
import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByDateRules
import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByWeekByDayRules
import java.time.LocalDate

class RepeatBehaviorUserProgressConverter {

    /**
     * The start date comes from the visit, not from userProgress.
     */
    fun getRepeatBehavior(userProgress: RepeatBehaviorUserProgress, visitStartDate: LocalDate): RepeatBehavior {

        val repeatBehavior = RepeatBehavior(startDate = visitStartDate)
        repeatBehavior.interval = userProgress.interval
        repeatBehavior.endDate = userProgress.repeatEndDate
        return when (userProgress.repeatType){
            RepeatBehaviourRepeatType.WEEKLY -> {
                // Days are sent as DayOfWeek names such as "MONDAY", which the mapper reads back
                // ignoring case.
                repeatBehavior.copy(repeatType = RepeatType.WEEKLY.apiValue).let { updatedRepeatBehavior ->
                    updatedRepeatBehavior.days = userProgress.weeklyRepeatTypeData.repeatDays.map { it.name }
                    updatedRepeatBehavior.dateOfMonth = null
                    updatedRepeatBehavior.dayOfWeek = null
                    // This return leaves getRepeatBehavior straight from inside let.
                    return updatedRepeatBehavior
                }
            }
            RepeatBehaviourRepeatType.MONTHLY_BY_DATE -> {
                repeatBehavior.copy(repeatType = RepeatType.MONTHLYBYDATE.apiValue).let { updatedRepeatBehavior ->
                    updatedRepeatBehavior.dateOfMonth = VisitRepeatMonthlyByDateRules(
                        dates = userProgress.monthByDatesRepeatTypeData.repeatDays.toList(),
                        isLastDayOfMonth = userProgress.monthByDatesRepeatTypeData.lastDayOfMonth
                    )
                    updatedRepeatBehavior.dayOfWeek = null
                    updatedRepeatBehavior.days = null
                    return updatedRepeatBehavior
                }
            }
            RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY -> {
                // A week with ordinal 1 is sent as weekNum 2. LAST is sent as a null weekNum with
                // isLastWeekOfMonth true, and the mapper checks that flag first, so LAST survives
                // the round trip.
                val weekNum = userProgress.monthByWeekByDayRepeatTypeData.weekNum
                // The API takes a 1-based week number, or none for the last week
                val weekNumInt = if (weekNum == WeekOrdinal.LAST) null
                                else weekNum.ordinal + 1
                val isLastWeekOfMonth = weekNum == WeekOrdinal.LAST
                repeatBehavior.copy(repeatType = RepeatType.MONTHLYBYWEEKBYDAY.apiValue).let { updatedRepeatBehavior ->
                    updatedRepeatBehavior.dayOfWeek = VisitRepeatMonthlyByWeekByDayRules(
                        weekNum = weekNumInt,
                        days = userProgress.monthByWeekByDayRepeatTypeData.repeatDays.map { it.name },
                        isLastWeekOfMonth = isLastWeekOfMonth
                    )
                    // The other rule fields are cleared here too, so only the week-and-day rule is
                    // left.
                    updatedRepeatBehavior.dateOfMonth = null
                    updatedRepeatBehavior.days = null
                    return updatedRepeatBehavior
                }
            }
        }
    }
}
