/*
 * Pairs a visit time with a time-of-day label and its text, stroke and background colors.
 */
package com.lanvalio.office.model.dto.visits.scheduling

import androidx.annotation.ColorInt

data class VisitTimeUiData(
    val time: String,
    val timeOfDay: String,
    @ColorInt
    val timeOfDayTextColor: Int,
    @ColorInt
    val timeOfDayStrokeColor: Int,
    @ColorInt
    val timeOfDayBackgroundColor: Int
)
