/*
 * Shows a date picker limited to the last two months, where only days present in the given booking
 * list can be picked, and hands the chosen day back as a LocalDateTime. The object builds calendar
 * bounds and a validator, attaches a positive-button listener, and shows the picker under a fixed
 * tag so a later call can find and dismiss it first. Booking dates must be at midnight to ever
 * match, because the validator compares whole days.
 */
package com.selsano.client.ui.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.parcelize.Parcelize

object BookingDatePickerDialog {

    private const val DATE_PICKER_TAG = "DatePickerTag"

    fun showDialog(
        bookingList: List<LocalDateTime>,
        fragmentManager: FragmentManager,
        onDateSelected: (LocalDateTime) -> Unit
    ) {
        // Step #1: Create constraint for valid dates.

        // 1.1 Cleanup the existing date picker if still present.
        val previous = fragmentManager.findFragmentByTag(DATE_PICKER_TAG)
        // Only a visible DialogFragment is dismissed; state loss is allowed so this still works
        // after the host has saved its state.
        if (previous?.isVisible == true && previous is DialogFragment) {
            previous.dismissAllowingStateLoss()
        }

        // 1.2 Only dates from two months ago up to today can be picked.
        val now = OffsetDateTime.now().truncatedTo(ChronoUnit.DAYS)
        // Both bounds start from today truncated to midnight, so the range runs from that midnight
        // two months back up to today's midnight.
        val twoMonthsBeforeNow = now.minusMonths(2L)
        val constraintsBuilder: CalendarConstraints.Builder =
            CalendarConstraints.Builder().setValidator(
                createConstraintsValidator(bookingList)
            ).setEnd(now.toInstant().toEpochMilli()).setStart(
                twoMonthsBeforeNow.toInstant().toEpochMilli()
            )

        // 1.3 Create the material date picker
        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build()).build()

        // 1.4 set the OK/positive listener
        builder.addOnPositiveButtonClickListener { millis ->
            val selectedDate = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDateTime()
            // The picker reports the chosen day as UTC midnight millis, so reading it at UTC gives
            // that day at 00:00 whatever the device time zone.
            onDateSelected(selectedDate)
        }

        builder.show(fragmentManager, DATE_PICKER_TAG)
    }

    private fun createConstraintsValidator(bookingDates: List<LocalDateTime>): CalendarConstraints.DateValidator {
        return BookingDatesValidator(bookingDates)
    }

    // Parcelable with its dates, so the picker restores after the activity is recreated.
    @Parcelize
    internal class BookingDatesValidator(private val bookingDates: List<LocalDateTime>) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean {
            val dateInUtc = Instant.ofEpochMilli(date).atOffset(ZoneOffset.UTC).toLocalDateTime().truncatedTo(
                ChronoUnit.DAYS)
            // The list check uses equals, so a booking stored as 10:30 never enables its day; only
            // an exact 00:00 value does.
            return bookingDates.contains(dateInUtc)
        }
    }
}
