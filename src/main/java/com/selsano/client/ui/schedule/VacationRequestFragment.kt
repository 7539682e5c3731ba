/*
 * Lets the user pick a start and end date and time plus a reason, checks them, asks for
 * confirmation and hands a request body to the view model. Each picker listener stores its choice
 * in one of four nullable fields and writes the formatted text into the matching input.
 * validateFields reads those fields and the reason text, and showSubmitDialog opens the
 * confirmation only when it returns null. Confirming calls submitVacationRequest, which formats
 * the stored values into a VacationRequestBody for sendVacationRequest. The view model's success,
 * error and progress flows then drive the result dialogs, the submit button's visibility and the
 * progress bar.
 */
package com.selsano.client.ui.schedule

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.client.R
import com.selsano.client.databinding.FragmentVacationRequestBinding
import com.selsano.client.model.network.requests.VacationRequestBody
import com.selsano.client.ui.schedule.viewmodel.VacationRequestViewModel
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class VacationRequestFragment : Hilt_VacationRequestFragment<FragmentVacationRequestBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacationRequestBinding
        get() = FragmentVacationRequestBinding::inflate

    /**
     * Scoped to this fragment by viewModels(), so the submit call and the three collectors below
     * all use this one instance.
     */
    private val vm: VacationRequestViewModel by viewModels()

    /**
     * Fields that have the selected date and time.
     */
    private var startDate: LocalDate? = null
    /**
     * Each stays null until its picker reports a choice, and nothing in this class clears it
     * again, so a value lasts until the user picks a new one.
     */
    private var startTime: LocalTime? = null
    private var endDate: LocalDate? = null
    private var endTime: LocalTime? = null

    /**
     * Localized formatters for date and time
     */
    private val dateFormat: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")
    /**
     * Both patterns use java.time letters: hh is the 12-hour hour and a is the AM/PM marker, so
     * 14:05 formats as 02:05 followed by the marker, and MM/dd/yyyy gives a two-digit month and
     * day and a four-digit year. The same formatted text appears on screen and in the request
     * body.
     */
    private val timeFormat: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("hh:mma")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each setup method installs a picker on a separate field, so their order does not matter.
        val context = requireContext()
        setUpStartDateClickListener(context)
        setUpEndDateClickListener(context)
        setUpStartTimeClickListener(context)
        setUpEndTimeClickListener(context)
        // Validation runs when the button is tapped, so the confirmation dialog opens only for a
        // complete range whose end is not before its start.
        binding.submitVacationRequestButton.setOnClickListener { showSubmitDialog() }

        //Collecting success, error and progress states from the view model while the view is created.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Each flow gets its own coroutine because collect suspends while its flow stays
            // active, so collecting all three in one coroutine would leave the later flows unread.
            launch {
                vm.success.collect {
                    showSuccessDialog()
                }
            }
            launch {
                vm.error.collect { errorMessage ->
                    showErrorDialog(errorMessage)
                }
            }
            launch {
                vm.progress.collect { flag ->
                    binding.vacationRequestProgressBar.visibility = if (flag) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Returns a string resource id for the first failed check, or null when all checks pass. The
     * checks run in a fixed order: missing date, missing time, blank reason, then end before
     * start. For example, a start of 14:00 and an end of 09:00 on the same day fails only the last
     * check, while equal start and end values pass because isBefore is strict.
     */
    private fun validateFields(): Int? {
        val missingStartDate = startDate == null
        val missingEndDate = endDate == null
        val missingStartTime = startTime == null
        val missingEndTime = endTime == null
        val reason = binding.vacationReasonField.text
        val noReasonSpecified = reason.isBlank()
        // Built only when both the date and the time exist and null otherwise; the missing-value
        // checks below return before any null reaches the comparison.
        val startDateTime = startDate?.let{ start ->
            startTime?.let { startTime -> LocalDateTime.of(start, startTime) }
        }
        val endDateTime = endDate?.let{ end ->
            endTime?.let { endTime -> LocalDateTime.of(end, endTime) }
        }

        if (missingStartDate || missingEndDate) {
            return R.string.no_date_specified
        } else if (missingStartTime || missingEndTime) {
            return R.string.no_time_specified
        } else if (noReasonSpecified) {
            return R.string.no_reason_specified
        }
        else if (endDateTime?.isBefore(startDateTime) == true) {
            return R.string.end_time_before_start_time
        }

        return null
    }

    /**
     * Shows the validation message as a short toast and stops, or asks the user to confirm using
     * the text currently shown in the four fields.
     */
    private fun showSubmitDialog() {
        val result = validateFields()
        if (result != null) {
            Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
            return
        }

        // Build the submission confirmation dialog...
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.submit_vacation_request)
            // The message uses the displayed field text rather than the stored values, so the
            // dialog shows exactly what the user saw.
            setMessage(
                getString(
                    R.string.vacation_time_between,
                    binding.vacationStartDateField.text,
                    binding.vacationStartTimeField.text,
                    binding.vacationEndDateField.text,
                    binding.vacationEndTimeField.text
                )
            )
            // Cancelling only closes the dialog, and nothing is sent.
            setNegativeButton(com.selsano.client.mpluscare.R.string.cancel) { d, _ -> d.cancel() }
            setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short) { _, _ -> submitVacationRequest() }
        }.show()
    }

    /**
     * Reached only from the confirmation button after validateFields returned null, so all four
     * stored values are set when they are formatted here.
     */
    private fun submitVacationRequest() {
        val reason = binding.vacationReasonField.text.toString()
        val start = dateFormat.format(startDate)
        val end = dateFormat.format(endDate)
        val startTime = timeFormat.format(startTime)
        val endTime = timeFormat.format(endTime)
        val body = VacationRequestBody(
            reason = reason,
            startDate = start,
            startTime = startTime,
            endDate = end,
            endTime = endTime
        )
        vm.sendVacationRequest(body)
    }

    /**
     * If vacation request is successfully sent, show a confirmation dialog.
     */
    private fun showSuccessDialog() {
        // Hiding the button stops a second submission, and showErrorDialog shows it again so the
        // user can retry.
        binding.submitVacationRequestButton.visibility = View.GONE
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.vacation_request_dialog_title)
            setMessage(R.string.vacation_request_received)
            setCancelable(false) // Don't allow the user to tap outside the dialog area or press the back button to cancel.
            // Because the dialog cannot be cancelled, this button is the only way out, and it
            // leaves the screen.
            setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short) { _, _ -> activity?.onBackPressed()}
        }.show()
    }

    private fun showErrorDialog(errorMessage: String?) {
        binding.submitVacationRequestButton.visibility = View.VISIBLE
        // A null message from the view model falls back to the generic error text.
        val message = errorMessage ?: getString(com.selsano.client.mpluscare.R.string.general_error)
        AlertDialog.Builder(requireContext()).apply {
            setTitle(com.selsano.client.mpluscare.R.string.error)
            setMessage(message)
            setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short) { _, _ -> }
        }.show()
    }

    private fun setUpStartDateClickListener(context: Context) {
        val startDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            startDate = LocalDate.of(year, month + 1, day)
            binding.vacationStartDateField.setText(dateFormat.format(startDate))
            validateFields()
        }

        binding.vacationStartDateField.setOnClickListener {
            val today = LocalDate.now()
            // The picker always opens at today's date, not at a date chosen earlier.
            DatePickerDialog(
                context,
                startDateSetListener,
                today.year,
                today.month.value - 1, // DatePickerDialog's are 0 based, LocalDate's are 1 based
                today.dayOfMonth
            ).show()
        }
    }

    private fun setUpEndDateClickListener(context: Context) {
        val endDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            endDate = LocalDate.of(year, month + 1, day)
            binding.vacationEndDateField.setText(dateFormat.format(endDate))
            validateFields()
        }

        binding.vacationEndDateField.setOnClickListener {
            // It also opens at today, even when the chosen start date is later, so the user has to
            // scroll to a later end date.
            val today = LocalDate.now()
            DatePickerDialog(
                context,
                endDateSetListener,
                today.year,
                today.month.value - 1,
                today.dayOfMonth
            ).show()
        }
    }

    private fun setUpStartTimeClickListener(context: Context) {
        val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            startTime = LocalTime.of(hour, minute)
            binding.vacationStartTimeField.setText(timeFormat.format(startTime))
            validateFields()
        }

        binding.vacationStartTimeField.setOnClickListener {
            // The time pickers always open at noon and use 24-hour mode when the device setting
            // asks for it. The stored value is still formatted in 12-hour form with a marker.
            val selectedTime = LocalTime.NOON
            TimePickerDialog(
                context,
                startTimeSetListener,
                selectedTime.hour,
                selectedTime.minute,
                DateFormat.is24HourFormat(activity)
            ).show()
        }
    }

    private fun setUpEndTimeClickListener(context: Context) {
        val endTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            endTime = LocalTime.of(hour, minute)
            binding.vacationEndTimeField.setText(timeFormat.format(endTime))
            validateFields()
        }

        binding.vacationEndTimeField.setOnClickListener {
            val selectedTime = LocalTime.NOON
            TimePickerDialog(
                context,
                endTimeSetListener,
                selectedTime.hour,
                selectedTime.minute,
                DateFormat.is24HourFormat(activity)
            ).show()
        }
    }

    companion object {
        val TAG: String = VacationRequestFragment::class.java.simpleName
    }
}
