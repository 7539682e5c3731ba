/*
 * Colors for the calendar's day cells and weekday names.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import android.content.res.ColorStateList

data class VivCalendarStyle(
    val foregroundColor: ColorStateList,
    val onSurfaceColor: ColorStateList,
)
