/*
 * Shows a bottom-sheet dialog where the user picks a calendar day plus an hour and AM/PM, then
 * passes the result to a callback set by the caller. Callers set an optional starting value and a
 * listener through the chaining setters before the sheet builds its view. onCreateView hands that
 * starting value to the view model, and onViewCreated connects the calendar, hour chips and AM/PM
 * toggle to the view model's setters. While the view is at least STARTED, view-model flows drive
 * the confirm button's enabled state, the date label, the day grid and the weekday names.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.chip.Chip
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.databinding.DialogDateTimePickerBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindingVivBottomSheet::class)
class VivDateTimePicker :
    Hilt_VivDateTimePicker<DialogDateTimePickerBinding>() {

    internal val viewModel: VivDateTimePickerViewModel by viewModels()

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> DialogDateTimePickerBinding
        get() = DialogDateTimePickerBinding::inflate
    /**
     * This is read only in onCreateView and onViewCreated, so setCurrentDateTime has to be called
     * before the view is created to have any effect.
     */
    private var selectedDateTime: LocalDateTime? = null
    private var submitListener: ((LocalDateTime) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val views = super.onCreateView(inflater, container, savedInstanceState)
        // This runs after super has inflated the binding and seeds the view model; null means
        // nothing is preselected.
        viewModel.init(selectedDateTime)
        return views
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.header.title.text = getString(R.string.label_date_time_picker)
        binding.header.subtitle.visibility = View.GONE
        val button = binding.confirmButtonLayout
        setStickyButton(binding.root, button)
        // The button starts disabled, and the submitButtonStateFlow collector below is what
        // enables it.
        button.isEnabled = false
        button.setOnClickListener {
            // When the view model has no complete value this returns null, so nothing is sent and
            // the sheet stays open.
            viewModel.getSubmitDateTime()?.let { dateTime ->
                submitListener?.invoke(dateTime)
                dismissAllowingStateLoss()
            }
        }
        binding.header.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.calendar.setExpandArrowVisibility(false)
        binding.calendar.setCalendarListeners(
            { viewModel.loadNextMonth() },
            { viewModel.loadPreviousMonth() },
            { viewModel.setCalendarDate(it) },
            {  })

        repeatOnViewLifecycle(Lifecycle.State.STARTED ){
            launch {
                viewModel.submitButtonStateFlow.collect {
                    binding.confirmButtonLayout.isEnabled = it
                }
            }

            launch {
                viewModel.calendarStateManager.calendarDateFlow.collect {
                    binding.dateBtn.text = it
                }
            }

            launch {
                viewModel.calendarDaysFlow.collect{
                    binding.calendar.setDays(it)
                }
            }

            launch {
                viewModel.weekDayNamesFlow.collect{
                    binding.calendar.setWeekDays( it )
                }
            }



        }
        // These checks run before the listeners below are attached, so restoring the preselection
        // does not call setIsAM or setHour.
        if (selectedDateTime!=null){
            binding.am.isChecked = selectedDateTime!!.hour<12
            binding.pm.isChecked = selectedDateTime!!.hour >=12
            binding.chipsGroup.children.forEachIndexed { index, view ->
                if (view is Chip && index == selectedDateTime!!.hour %12){
                    view.isChecked = true
                }
            }
        }
        binding.timeOfDayGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                val isAm = checkedId == binding.am.id
                viewModel.setIsAM( isAM = isAm )

            }
        }

        binding.chipsGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                // Only the first checked id is used. The hour comes from parsing the chip's label
                // text, so a label that is not a number passes null to setHour.
                val selectedChip: Chip = group.findViewById(checkedIds[0])
                val selectedChipValue = selectedChip.text.toString()
                viewModel.setHour(selectedChipValue.toIntOrNull())
            }
        }

    }

    /**
     * This returns the same instance so it can be chained with setDateTimeSubmitListener.
     */
    fun setCurrentDateTime(selectedDateTime: LocalDateTime): VivDateTimePicker {
        this.selectedDateTime = selectedDateTime
        return this
    }

    /**
     * This replaces any earlier listener. If no listener is set, confirming a valid value still
     * dismisses the sheet.
     */
    fun setDateTimeSubmitListener(listener: (LocalDateTime) -> Unit): VivDateTimePicker {
        this.submitListener = listener
        return this
    }
}
