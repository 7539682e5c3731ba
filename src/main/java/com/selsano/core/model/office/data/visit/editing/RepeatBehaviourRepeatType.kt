/*
 * Repeat modes: weekly, monthly on set dates, or monthly by week and weekday.
 */
package com.selsano.core.model.office.data.visit.editing

enum class RepeatBehaviourRepeatType {
    WEEKLY,
    MONTHLY_BY_DATE,
    MONTHLY_BY_WEEK_BY_DAY
}
