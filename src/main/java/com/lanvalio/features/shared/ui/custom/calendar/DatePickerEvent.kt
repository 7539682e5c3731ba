/*
 * A date and how many events fall on it.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import java.time.LocalDate

data class DatePickerEvent(val date: LocalDate, val count: Int)
