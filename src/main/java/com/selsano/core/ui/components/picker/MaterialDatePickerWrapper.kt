/*
 * Shows a Material date picker from a fragment and reports the chosen day as a LocalDate. Each
 * call to show builds a new picker, preselects the given date if there is one, applies any
 * constraints, and stores the picker in datePicker. dismiss closes only the most recently shown
 * picker, and destroy just clears that reference, so a later dismiss does nothing.
 */
package com.selsano.core.ui.components.picker

import androidx.fragment.app.Fragment

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class MaterialDatePickerWrapper(private val fragment: Fragment) {
    private var datePicker: MaterialDatePicker<*>? = null

    fun show(date: LocalDate?, constraints: CalendarConstraints?, onDateSelected: (selectedDate: LocalDate) -> Unit) {
        datePicker = MaterialDatePicker.Builder.datePicker().run {
            date?.let {
                // The selection is given as UTC epoch milliseconds
                setSelection(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            }

            constraints?.let { setCalendarConstraints(it) }

            build()
        }.apply {
            addOnPositiveButtonClickListener {
                // Reading the millis back in UTC mirrors how the selection was written, so the
                // same calendar day comes back whatever the device time zone is.
                val selectedDate = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                onDateSelected(selectedDate)
            }

            show(this@MaterialDatePickerWrapper.fragment.childFragmentManager, "DATEPICKER")
        }
    }

    fun dismiss() {
        datePicker?.dismiss()
    }

    // Drops the reference to the picker
    fun destroy() {
        datePicker = null
    }
}
