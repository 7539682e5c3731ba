/*
 * One calendar date with its event details, which can be reassigned.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import java.time.LocalDate

data class DatePickerItem(val date: LocalDate, var event: DatePickerEventDetails)
