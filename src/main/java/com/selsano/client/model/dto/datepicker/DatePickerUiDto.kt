/*
 * Holds the month currently selected in a date picker together with the items it shows.
 */
package com.selsano.client.model.dto.datepicker

import com.lanvalio.features.shared.ui.custom.calendar.DatePickerItem
import java.time.OffsetDateTime

data class DatePickerUiDto(
    val currentSelectedMonth: OffsetDateTime,
    val datePickerData: List<DatePickerItem>
)
