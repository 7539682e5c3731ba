/*
 * Turns each date-picker request from the view model into a call on the fragment, with the editing
 * type choosing between the start and end picker.
 */
package com.lanvalio.features.pto.ui.editing

import com.google.android.material.datepicker.CalendarConstraints
import com.selsano.core.model.consts.DateEditingType
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class DatePickerNavigationCollector(private val fragment: PTORequestEditingFragment) : FlowCollector<Triple<DateEditingType, LocalDate?, CalendarConstraints?>> {
    override suspend fun emit(value: Triple<DateEditingType, LocalDate?, CalendarConstraints?>) {
        when (value.first) {
            // The date and the constraints may be null, and they are passed on unchanged with no
            // default filled in here.
            DateEditingType.START_DATE -> fragment.showStartDatePicker(value.second, value.third)
            DateEditingType.END_DATE -> fragment.showEndDatePicker(value.second, value.third)
        }
    }
}
