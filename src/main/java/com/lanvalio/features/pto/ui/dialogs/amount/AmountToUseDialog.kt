/*
 * A bottom sheet for editing an amount of time as whole hours plus a quarter-hour minute choice.
 * It is prefilled from the view model and sent back to the parent fragment manager as a fragment
 * result. onViewCreated wires the close and save buttons, then collects the view model's balance,
 * hours and minutes flows into the header, text field and toggle group before calling init. On
 * save, returnResult reads the widgets themselves, so the result carries what the user last
 * edited, not the view model's values.
 */
package com.lanvalio.features.pto.ui.dialogs.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingAmountsBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog
import core.common.ext.repeatOnViewLifecycle
import core.common.ext.showKeyboardWithFocus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Dialog for editing the "Amount to Use" of PTO.
 * - Shows Available balance in the header
 * - Hours text field, focused with the keyboard shown when the dialog opens
 * - Minutes toggle group (0/15/30/45)
 * - Save button: returns a Fragment Result with hours and minutes
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class AmountToUseDialog : Hilt_AmountToUseDialog<DialogBottomsheetEditingAmountsBinding>() {

    /**
     * Scoped to this dialog fragment, so its flows are shared by all three collectors below.
     */
    internal val viewModel by viewModels<AmountToUseViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingAmountsBinding
        get() = DialogBottomsheetEditingAmountsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header close button → dismiss
        binding.header.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // Auto-focus the hours field and show keyboard
        binding.root.post { binding.amountHoursInput.editText?.showKeyboardWithFocus() }

        // Ensure cursor is at the end when focused
        binding.amountHoursInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.amountHoursInput.editText?.setSelection(binding.amountHoursInput.editText?.length() ?: 0)
        }

        // Save
        binding.saveButton.setOnClickListener {
            // Runs before dismissal so the widgets are read while the view still exists.
            returnResult()
            dismissAllowingStateLoss()
        }

        binding.header.title.text = getString(R.string.pto_editing_label_edit_amount_to_use)

        // The collectors are launched first and init is called afterwards in the same block, so
        // they are already collecting when init runs.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Available balance flow
            launch {
                viewModel.availableBalanceFlow.collect { available ->
                    binding.header.currentValueContainer.isVisible = true
                    binding.header.currentValue.text = available
                    binding.header.currentValueLabel.text = getString(R.string.pto_editing_label_available_balance)
                }
            }

            // Hours flow
            launch {
                // Each emission replaces the whole field, so a null value shows "0" and any text
                // the user typed is overwritten.
                viewModel.hoursFlow.collect { hours ->
                    binding.amountHoursInput.editText?.setText(hours?.toString() ?: "0")
                }
            }

            // Minutes flow (stored as 0/15/30/45)
            launch {
                viewModel.minutesFlow.collect { currentMinutes ->
                    val minutes = currentMinutes ?: 0
                    // Values outside the four choices, such as 20, fall back to the 0 button
                    // instead of leaving the group unselected.
                    val button = when (minutes) {
                        MINUTES_0 -> binding.button0
                        MINUTES_15 -> binding.button15
                        MINUTES_30 -> binding.button30
                        MINUTES_45 -> binding.button45
                        else -> binding.button0
                    }
                    // This checked state is what returnResult later reads through checkedButtonId.
                    button.isChecked = true
                }
            }

            viewModel.init(requireContext())
        }
    }

    private fun returnResult() {
        val checkedId = binding.toggleButtonsGroup.checkedButtonId
        // Empty or non-integer text, such as "" or "1.5", gives null from toIntOrNull and is sent
        // as 0 hours.
        val hours = binding.amountHoursInput.editText?.text?.toString()?.toIntOrNull() ?: 0
        // When no button is checked, checkedButtonId is View.NO_ID, which falls into else and
        // yields 0 minutes.
        val minutes = when (checkedId) {
            R.id.button_0 -> MINUTES_0
            R.id.button_15 -> MINUTES_15
            R.id.button_30 -> MINUTES_30
            R.id.button_45 -> MINUTES_45
            else -> MINUTES_0
        }

        val data = Bundle().apply {
            putInt(AMOUNT_TO_USE_RESULT_HOURS_KEY, hours)
            putInt(AMOUNT_TO_USE_RESULT_MINUTES_KEY, minutes)
        }
        // A listener on the same fragment manager for this key receives the bundle. For example,
        // "7" with the 30 button checked sends hours 7 and minutes 30.
        parentFragmentManager.setFragmentResult(AMOUNT_TO_USE_REQUEST_KEY, data)
    }

    companion object {
        /**
         * Public so the listening caller can match the request key and read the two int extras.
         */
        const val AMOUNT_TO_USE_REQUEST_KEY = "AMOUNT_TO_USE_REQUEST"
        const val AMOUNT_TO_USE_RESULT_HOURS_KEY = "AMOUNT_TO_USE_RESULT_HOURS"
        const val AMOUNT_TO_USE_RESULT_MINUTES_KEY = "AMOUNT_TO_USE_RESULT_MINUTES"
        // Minute choices stored directly
        private const val MINUTES_0 = 0
        private const val MINUTES_15 = 15
        private const val MINUTES_30 = 30
        private const val MINUTES_45 = 45
    }
}
