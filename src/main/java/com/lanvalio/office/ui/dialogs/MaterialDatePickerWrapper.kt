/*
 * Shows a Material date picker and publishes the confirmed day as a LocalDate on selectedDateFlow.
 * The VisitDatesOfChange overload turns optional start and end bounds into validators and, when an
 * organization is known, sets the first day of the week. It then hands the built constraints to
 * the plain overload, which builds and shows the picker. Dates cross the picker boundary as UTC
 * epoch milliseconds in both directions. Each show call replaces the held picker; dismiss acts on
 * the latest one, and destroy only drops the reference.
 */
package com.lanvalio.office.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.data.repository.DayOfBillingUseCase
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.editing.VisitDatesOfChange

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MaterialDatePickerWrapper(
    private val fragment: Fragment,
    private val userOrganization: UserOrganization?,
) {
    /**
     * Null before the first show and after destroy.
     */
    private var datePicker: MaterialDatePicker<*>? = null

    private val _selectedDateFlow = MutableSharedFlow<LocalDate>()
    val selectedDateFlow: SharedFlow<LocalDate> = _selectedDateFlow.asSharedFlow()

    fun show(date: LocalDate?, visitDatesOfChange: VisitDatesOfChange) {
        val dateValidators = mutableListOf<CalendarConstraints.DateValidator>()
        visitDatesOfChange.startDateOfChange?.let {
            dateValidators.add(DatePickerConstraintsUtil.getStartDateOfChangeValidator(it))
        }
        visitDatesOfChange.endDateOfChange?.let {
            dateValidators.add(DatePickerConstraintsUtil.getEndDateOfChangeValidator(it))
        }

        val calendarConstraintsBuilder = CalendarConstraints.Builder()
            .apply {
                // allOf requires a day to pass every validator. With no bounds, no validator is
                // set and every day stays selectable.
                if(dateValidators.isNotEmpty()) {
                    val compositeDateValidator = CompositeDateValidator.allOf(dateValidators)
                    setValidator(compositeDateValidator)
                }

                userOrganization?.let {
                    // When this yields null, the builder keeps its default first day of the week.
                    DayOfBillingUseCase(it.calendarStartDay).getCalendarDayOfWeek()?.let { firstDayOfWeek ->
                        setFirstDayOfWeek(firstDayOfWeek)
                    }
                }
            }

        show(date, calendarConstraintsBuilder.build())
    }

    /**
     * A null constraints argument leaves the picker unrestricted.
     */
    fun show(date: LocalDate?, constraints: CalendarConstraints? = null) {
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(fragment.getString(R.string.dialog_date_picker_label))
            .apply {
                // Date in MaterialDatePicker is storing as a timestamp and always starts with
                // UTC timezone, so here we need to set selection in UTC coordinates
                date?.let { setSelection(it.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }
                constraints?.let { setCalendarConstraints(it) }
            }

        datePicker = datePickerBuilder.build().apply {
            addOnPositiveButtonClickListener { selection ->
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Reading the millis back in UTC mirrors setSelection. For example, a
                    // selection of 86400000 ms lands exactly on the start of the day after the
                    // epoch day, with no shift from the device zone.
                    val selectedDate = Instant.ofEpochMilli(selection)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()

                    _selectedDateFlow.emit(selectedDate)
                }
            }
        }

        // The picker is attached to the fragment's child fragment manager under this fixed tag.
        datePicker?.show(fragment.childFragmentManager, "DATEPICKER")
    }

    fun dismiss() {
        // Does nothing if no picker has been shown or destroy was called.
        datePicker?.dismiss()
    }

    fun destroy() {
        // The dialog is not dismissed here; only the reference is released.
        datePicker = null
    }

    object DatePickerConstraintsUtil {
        /**
         * The start is cut to its calendar day at UTC midnight, which matches the picker's day
         * timestamps. The start day itself therefore passes whatever offset the start carries.
         */
        fun getStartDateOfChangeValidator(
            startDateOfChange: ZonedDateTime
        ): DateValidatorPointForward =
            DateValidatorPointForward.from(
                startDateOfChange.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            )

        /**
         * Unlike the start bound, this uses the exact instant with no truncation to a day, so the
         * check compares against that moment's epoch milliseconds.
         */
        fun getEndDateOfChangeValidator(
            endDateOfChange: ZonedDateTime
        ): DateValidatorPointBackward =
            DateValidatorPointBackward.before(endDateOfChange.toInstant().toEpochMilli())
    }
}
