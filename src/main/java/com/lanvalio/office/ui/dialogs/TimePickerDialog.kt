/*
 * A bottom sheet lets the user pick a time on hour (1–12), minute and AM/PM wheels, then returns
 * it as a fragment result together with the passed edit type. onCreateDialog adds the confirm
 * button before onViewCreated fills the wheels from the optional starting time. Each wheel change
 * then rebuilds a LocalTime through getUpdatedTime, and confirm is enabled only when that time
 * differs from the starting time.
 */
package com.lanvalio.office.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogTimePickerBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonBinding
import core.common.util.LocalTimeUtils
import java.time.LocalTime

class TimePickerDialog : BaseBottomSheetDialog<DialogTimePickerBinding>() {
    /**
     * Set in onCreateDialog, which a DialogFragment runs before onViewCreated, so the wheel
     * listeners can always reach it.
     */
    private lateinit var stickyButton: MaterialButton
    private val args: TimePickerDialogArgs by navArgs()
    private val appLocale = LocalePreferences.getDefaultAppLocale()
    private val localTimeUtils = LocalTimeUtils(appLocale)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTimePickerBinding
        get() = DialogTimePickerBinding::inflate

    /**
     * Shows NumberPicker values with two digits, like `05` instead of `5`.
     */
    private val twoDigitsFormatter = NumberPicker.Formatter { i ->
        String.format(appLocale, "%02d", i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.minutesPicker) {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = true
            setFormatter(twoDigitsFormatter)
        }

        with(binding.hoursPicker) {
            minValue = 1
            maxValue = 12
            wrapSelectorWheel = true
        }

        with(binding.timeOfDayPicker) {
            minValue = 0
            maxValue = 1
            // Value 0 is AM and 1 is PM; applySelectedTime and getUpdatedTime both depend on this
            // order.
            displayedValues = arrayOf("AM", "PM")
            wrapSelectorWheel = true
        }

        binding.header.label.text = args.label

        // Runs before the listeners are attached. With no starting time the wheels stay at their
        // minimums, which reads as 1:00 AM.
        applySelectedTime()

        binding.timeOfDayPicker.setOnValueChangedListener { _, _, _ ->
            handleTimeChange()
        }

        binding.minutesPicker.setOnValueChangedListener { _, _, _ ->
            handleTimeChange()
        }

        binding.hoursPicker.setOnValueChangedListener { _, _, _ ->
            handleTimeChange()
        }

        // Closing this way posts no fragment result, so no time is sent back.
        binding.header.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun handleTimeChange() {
        val selectedTime = args.selectedTime
        val updatedTime = getUpdatedTime()
        // With no starting time this is always true, because getUpdatedTime never returns null;
        // otherwise, picking back the original time disables the button again.
        stickyButton.isEnabled = selectedTime != updatedTime
    }

    private fun applySelectedTime() {
        val time = args.selectedTime ?: return

        binding.header.currentValueContainer.visibility = View.VISIBLE

        val timeOfDay = if (localTimeUtils.isAM(time)) 0 else 1

        // Converts 24-hour to 12-hour form: 0 becomes 12, 1 to 12 stay the same, and 13 to 23 lose
        // 12. So 14:30 shows as 2, 30, PM and 00:15 as 12, 15, AM.
        val hours = if (time.hour == 0) {
            12
        } else if (time.hour <= 12) {
            time.hour
        } else {
            time.hour - 12
        }

        binding.header.currentValue.text = time.format(localTimeUtils.fullTimeFormatter)

        binding.timeOfDayPicker.value = timeOfDay
        binding.hoursPicker.value = hours
        binding.minutesPicker.value = time.minute
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        stickyButton =
            ViewBottomSheetStickyButtonBinding.inflate(layoutInflater).root.also {
                addStickyButton(dialog, it)
            }
        stickyButton.apply {
            text = context.getString(R.string.action_confirm_changes)
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
            backgroundTintList = context.getColorStateList(R.color.button_primary_color_selector)
            // Without a starting time any choice is new, so confirm starts enabled; with one, it
            // stays disabled until a wheel changes the time.
            isEnabled = args.selectedTime == null
            setOnClickListener {
                returnResult()
            }
        }
        return dialog
    }

    private fun getUpdatedTime(): LocalTime {
        var hours = binding.hoursPicker.value
        val minutes = binding.minutesPicker.value
        val isAm = binding.timeOfDayPicker.value == 0

        // Inverse of applySelectedTime: 12 AM maps to hour 0, 12 PM stays 12, and other PM hours
        // add 12, so 3, 05, PM gives 15:05.
        if (isAm) {
            if (hours == 12) {
                hours = 0
            }
        } else {
            if (hours != 12) {
                hours += 12
            }
        }

        return LocalTime.of(hours, minutes)
    }

    private fun returnResult() {
        val updatedTime = getUpdatedTime()
        // The caller's result listener must use TIME_PICKER_RESULT_KEY; the LocalTime is stored as
        // a Serializable next to the unchanged edit type.
        setFragmentResult(TIME_PICKER_RESULT_KEY, bundleOf(
            TIME_PICKER_SELECTED_TIME to updatedTime,
            TIME_PICKER_EDIT_TYPE  to args.editType
        ))
        dismiss()
    }

    companion object {
        const val TIME_PICKER_RESULT_KEY = "TIME_PICKER_RESULT_KEY"
        const val TIME_PICKER_SELECTED_TIME = "TIME_PICKER_SELECTED_TIME"
        const val TIME_PICKER_EDIT_TYPE = "TIME_PICKER_EDIT_TYPE"
    }
}
