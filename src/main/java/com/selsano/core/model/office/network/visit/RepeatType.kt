/*
 * Names three recurrence kinds, each carrying a fixed string value.
 */
package com.selsano.core.model.office.network.visit

enum class RepeatType(val apiValue: String) {

    WEEKLY("weekly"),

    MONTHLYBYDATE("monthlyByDate"),

    MONTHLYBYWEEKBYDAY("monthlyByWeekByDay")
}
