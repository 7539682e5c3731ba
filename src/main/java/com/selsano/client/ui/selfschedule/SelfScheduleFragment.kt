/*
 * Collects a self-schedule booking through a form built from the client configurations passed in
 * navigation arguments, then submits it and navigates based on the result. Each picker and spinner
 * writes its choice into VM.selfScheduleBookingData, and checkFormValidity then enables or
 * disables the confirm button from that shared object. Choosing a client replaces the whole
 * booking object and refills the shift type spinner. Choosing a shift type rebinds the date picker
 * to that type's date range. Confirming builds a request form and submits it through the view
 * model; the answer comes back on selfScheduleResponseFlow and leads to the booking screens, the
 * authorization screen or an error toast.
 */
package com.selsano.client.ui.selfschedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.client.databinding.FragmentSelfScheduleBinding
import com.selsano.client.model.dto.SelfScheduleBookingCreationDto
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.client.model.network.requests.selfschedule.SelfScheduleRequestForm
import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.client.model.network.responses.landing.SelfScheduleBookingType
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.selfschedule.authhours.SelfScheduleAuthInteractor
import com.selsano.core.model.caregiver.network.selfschedule.SelfScheduleBookingResponse
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.base.ViewBindingInflater
import com.selsano.core.ui.ext.getDefaultNavOptions
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import core.common.ext.repeatOnViewLifecycle
import core.common.util.TimezoneConversionUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SelfScheduleFragment : Hilt_SelfScheduleFragment<FragmentSelfScheduleBinding>() {

    override val _ViewBindingInflater: ViewBindingInflater<FragmentSelfScheduleBinding>
        get() = FragmentSelfScheduleBinding::inflate

    /**
     * Scoped to this fragment, so the booking object it holds lasts only as long as this screen's
     * view model.
     */
    val VM: SelfScheduleViewModel by viewModels()
    private val args: SelfScheduleFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUI()
        // Runs after prepareUI so the client spinner's selection listener is already in place when
        // the spinner reports its first selection; that callback is what first fills the shift
        // type spinner.
        populateClientSpinner(clientConfigurationList = args.clientConfigurations.toList())
        // The two launch blocks run as separate coroutines, so progress updates keep arriving
        // while the response collector waits.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                VM.selfScheduleResponseFlow.collect { response ->
                    if (response == null) {
                        Toast.makeText(
                            requireContext(),
                            R.string.general_error,
                            Toast.LENGTH_LONG,
                        ).show()
                    } else {
                        handleResponse(response = response)
                    }
                }
            }
            launch {
                VM.progress.collect { isLoading ->
                    val visibility = if (isLoading) View.VISIBLE else View.GONE
                    binding.selfScheduleProgressBar.visibility = visibility
                }
            }
        }
    }

    private fun prepareUI() {
        setUpClientSpinner()
        setUpShiftTypeSpinner()
        setUpStartTimeClickListener()
        setUpEndTimeClickListener()
        setUpShowActiveAuthButton()
        // The confirm button starts hidden and is revealed later by a delayed animation.
        setUpCreateBookingButton()
    }

    private fun populateClientSpinner(clientConfigurationList: List<ClientConfiguration>) {
        // Spinner positions follow list order, so a selected position maps straight back into
        // args.clientConfigurations by index.
        val spinnerValues = clientConfigurationList.map { it.clientName }
        val adapter =
            ArrayAdapter(requireContext(), com.selsano.client.R.layout.self_schedule_spinner_item, spinnerValues)
        binding.selfScheduleClient.adapter = adapter
    }

    private fun populateShiftTypeSpinner(shiftTypeList: List<SelfScheduleBookingType>) {
        // The label shows serviceType when present and falls back to bookingType; position N still
        // matches bookingTypes[N], which onShiftTypeSelected relies on.
        val shiftTypes: List<String> = shiftTypeList.map { it.serviceType ?: it.bookingType }
        val adapter =
            ArrayAdapter(requireContext(), com.selsano.client.R.layout.self_schedule_spinner_item, shiftTypes)
        binding.selfScheduleType.adapter = adapter
    }

    private fun clearDateTimeFields() {
        // Clears the stored date and times as well as the labels, so a value picked under an
        // earlier client or shift type is never submitted.
        VM.clearFormDateAndTime()
        binding.selfScheduleDate.text = ""
        binding.selfScheduleStartTime.text = ""
        binding.selfScheduleEndTime.text = ""
    }

    private fun onClientSelected(position: Int) {
        clearDateTimeFields()
        // getOrNull turns an out-of-range position into null instead of throwing; because run is
        // inline, the return below exits onClientSelected.
        args.clientConfigurations.getOrNull(position).run {
            if (this == null) {
                Toast.makeText(requireContext(), R.string.general_error, Toast.LENGTH_LONG).show()
                return
            }
            // A fresh object is created, so any earlier shift type, date or times are dropped
            // whenever the client changes.
            VM.selfScheduleBookingData = SelfScheduleBookingCreationDto(clientConfiguration = this)
            populateShiftTypeSpinner(this.bookingTypes)
        }
    }

    private fun onShiftTypeSelected(position: Int) {
        // The client is read from the spinner's current position rather than passed in, so this
        // only matches if both spinners reflect the same client.
        val selectedClientConfigPosition = binding.selfScheduleClient.selectedItemPosition
        args.clientConfigurations.getOrNull(selectedClientConfigPosition).run {
            if (this == null) return
            // Indexed directly; this is valid because the shift spinner was filled from this same
            // bookingTypes list.
            val shiftType = bookingTypes[position]
            VM.selfScheduleBookingData.shiftType = shiftType
            clearDateTimeFields()
            // A new date listener is installed for every shift type, so the picker's bounds always
            // come from the type currently selected.
            setUpDateClickListener(
                context = requireContext(),
                dateFrom = shiftType.serviceDateRangeStart,
                dateTo = shiftType.serviceDateRangeEnd,
            )
            checkFormValidity()
        }
    }

    private fun checkFormValidity() {
        // For example, after a shift type is chosen but before a date is picked, the button is
        // disabled and drawn gray.
        val isValid = VM.selfScheduleBookingData.isValid
        val bgColor = if (isValid) R.color.maven_blue else R.color.button_disabled_dark_gray
        binding.selfScheduleConfirmButton.apply {
            isEnabled = isValid
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
        }
    }

    private fun setUpShowActiveAuthButton() {
        binding.selfScheduleViewAuthButton.setOnClickListener {
            val selectedClientConfigPosition = binding.selfScheduleClient.selectedItemPosition
            args.clientConfigurations.getOrNull(selectedClientConfigPosition).run {
                if (this == null) return@setOnClickListener
                // The report form uses today's date, whatever date is picked in the form.
                val date = SelfScheduleAuthInteractor().formatDateForAuthHoursForm(LocalDate.now())
                // Sends the raw bookingType, not the serviceType label the spinner may be showing.
                val bookingType =
                    this.bookingTypes[binding.selfScheduleType.selectedItemPosition].bookingType
                SelfScheduleFragmentDirections.actionSelfScheduleFragmentToSelfScheduleAuthFragment(
                    requestForm =
                    AuthHoursReportForm(clientId, date, bookingType),
                ).navigateWith(this@SelfScheduleFragment)
            }
        }
    }

    private fun setUpCreateBookingButton() {
        binding.selfScheduleConfirmButton.setOnClickListener { confirmShiftCreation() }
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            com.selsano.client.R.anim.create_booking_button_appear,
        )
        // Posted on the main looper so the visibility change and animation run on the UI thread
        // 700 ms after setup.
        val handler = Handler(Looper.getMainLooper())
        val confirmButton = binding.selfScheduleConfirmButton
        handler.postDelayed(
            {
                confirmButton.startAnimation(animation)
                confirmButton.visibility = View.VISIBLE
            },
            700,
        )
    }

    private fun confirmShiftCreation() {
        val bookingRequest =
            SelfScheduleRequestForm.createSelfScheduleRequest(VM.selfScheduleBookingData)
        // A null request means the booking data could not be turned into a form; nothing is
        // submitted and the user stays on the form.
        if (bookingRequest == null) {
            Toast.makeText(
                requireContext(),
                R.string.general_error,
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        // The outcome arrives asynchronously on selfScheduleResponseFlow, collected in
        // onViewCreated.
        VM.submitSelfScheduleBookingForm(bookingRequest)
    }

    /**
     * Handles navigation after self-schedule booking is requested. If components of the booking
     * response are missing, show error and stay in fragment.
     */
    fun handleResponse(response: SelfScheduleBookingResponse?) {
        // A booking takes precedence: the authorization report is used only when booking is null,
        // and the toast only when both are null.
        response?.booking?.let { booking ->
            val globalNavOptions = getDefaultNavOptions().apply {
                // Pops this fragment inclusively, so pressing back from the booking screens skips
                // the finished form.
                setPopUpTo(com.selsano.client.R.id.selfScheduleFragment, true)
            }
            SelfScheduleFragmentDirections
                .actionGlobalBookingNavGraph(booking.id, useOfflineMode = false)
                .navigateWith(this@SelfScheduleFragment, globalNavOptions.build())
        } ?: response?.authorizationReport?.let { authorizationReport ->
            SelfScheduleFragmentDirections.actionSelfScheduleFragmentToSelfScheduleAuthFragment(
                authReport = authorizationReport,
            ).navigateWith(this@SelfScheduleFragment)
        } ?: Toast.makeText(
            requireContext(),
            R.string.general_error,
            Toast.LENGTH_LONG,
        ).show()
    }

    private fun setUpClientSpinner() {
        // Lets a tap anywhere on the surrounding box open the spinner's dropdown.
        binding.selfScheduleClientBox.setOnClickListener { binding.selfScheduleClient.performClick() }
        binding.selfScheduleClient.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onClientSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { /* Not Needed */
                }
            }
    }

    private fun setUpShiftTypeSpinner() {
        binding.selfScheduleTypeBox.setOnClickListener { binding.selfScheduleType.performClick() }
        binding.selfScheduleType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    onShiftTypeSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { /* Not Needed */
                }
            }
    }

    private fun setUpDateClickListener(context: Context, dateFrom: OffsetDateTime?, dateTo: OffsetDateTime?) {
        // Range bounds are converted to the device's zone before they become picker limits.
        val minDate = dateFrom?.let { TimezoneConversionUtils.convertOffsetDateTimeToLocalDeviceZonedDateTime(it) }
        val maxDate = dateTo?.let { TimezoneConversionUtils.convertOffsetDateTimeToLocalDeviceZonedDateTime(it) }
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val date = LocalDate.of(year, month + 1, dayOfMonth)
            val dateString = date.format(LocalizedDateTimeFormatter.ofPattern(dayFormat))
            // The view model keeps the LocalDate; the formatted string is only for display.
            VM.selfScheduleBookingData.date = date
            binding.selfScheduleDate.text = dateString
            val black = ContextCompat.getColor(requireContext(), R.color.black)
            binding.selfScheduleDate.setTextColor(black)
            checkFormValidity()
        }
        // Replaced whenever a shift type is chosen; minDate and maxDate are captured from that
        // call.
        binding.selfScheduleDateBox.setOnClickListener {
            val now = LocalDate.now()
            val datePickerDialog = DatePickerDialog(
                context,
                onDateSetListener,
                now.year,
                now.month.value - 1,
                now.dayOfMonth,
            )
            // When the shift type gives no start or end, that side of the picker stays unbounded.
            minDate?.let {
                datePickerDialog.datePicker.minDate = it.toInstant().toEpochMilli()
            }
            maxDate?.let {
                datePickerDialog.datePicker.maxDate = it.toInstant().toEpochMilli()
            }
            datePickerDialog.show()
        }
    }

    private fun setUpStartTimeClickListener() {
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val startTime = LocalTime.of(hour, minute)
            val startTimeString =
                startTime.format(LocalizedDateTimeFormatter.ofPattern(timeFormat))
            VM.selfScheduleBookingData.startTime = startTime
            binding.selfScheduleStartTime.text = startTimeString
            checkFormValidity()
        }
        binding.selfScheduleStartTimeContainer.setOnClickListener { view ->
            val time = LocalTime.NOON
            TimePickerDialog(
                view.context,
                onTimeSetListener,
                time.hour,
                time.minute,
                DateFormat.is24HourFormat(view.context),
            ).run {
                // Sets the dialog to noon again, matching the initial hour and minute passed
                // above.
                updateTime(12, 0)
                show()
            }
        }
    }

    private fun setUpEndTimeClickListener() {
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val endTime = LocalTime.of(hour, minute)
            val endTimeString =
                endTime.format(LocalizedDateTimeFormatter.ofPattern(timeFormat))
            VM.selfScheduleBookingData.endTime = endTime
            binding.selfScheduleEndTime.text = endTimeString
            checkFormValidity()
        }
        binding.selfScheduleEndTimeContainer.setOnClickListener { view ->
            val time = LocalTime.NOON
            // Like the start picker, opens at noon each time rather than at the earlier end time.
            TimePickerDialog(
                view.context,
                onTimeSetListener,
                time.hour,
                time.minute,
                DateFormat.is24HourFormat(view.context),
            ).run {
                updateTime(12, 0)
                show()
            }
        }
    }

    companion object {
        /**
         * Display patterns only; the view model receives LocalDate and LocalTime values, not these
         * strings.
         */
        private const val dayFormat = "E, MMM d"
        private const val timeFormat = "hh:mm a"
    }
}
