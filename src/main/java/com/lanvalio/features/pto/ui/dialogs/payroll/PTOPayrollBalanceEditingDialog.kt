/*
 * Shows a bottom sheet where the user picks one payroll balance option from radio buttons, then
 * saves. Clicks and flow collectors are wired to PTOPayrollBalanceEditingViewModel. A selection
 * sends the tapped button's String tag. The list flow rebuilds the buttons, the header flow shows
 * or hides the current value, and the error flow shows a failure snackbar. Saving calls save,
 * posts an empty result and dismisses.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.components.selection.VIVRadioButton
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingOptionsBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class PTOPayrollBalanceEditingDialog : Hilt_PTOPayrollBalanceEditingDialog<DialogBottomsheetEditingOptionsBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingOptionsBinding =
        DialogBottomsheetEditingOptionsBinding::inflate

    private val vM: PTOPayrollBalanceEditingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStickyButton(binding.root, binding.saveButton)

        initViews()
        initFlows()
    }

    private fun initViews() {
        binding.saveButton.setOnClickListener {
            vM.save()
            // Runs right after save without waiting on it, so the dismissal does not depend on the
            // save's outcome.
            returnResult()
        }
        binding.options.setOnCheckedChangeListener { group, checkedId ->
            (group.findViewById<VIVRadioButton>(checkedId)?.tag as? String)?.let {
                vM.onPayrollBalanceTypeSelected(it)
            }
        }

        binding.header.apply {
            title.setText(getString(R.string.pto_editing_label_set_balance))
            subtitle.isVisible = false
            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initFlows() = repeatOnViewLifecycle(Lifecycle.State.STARTED) {
        launch {
            vM.payrollBalancesFlow.collect { data ->
                mapData(data)
            }
        }
        launch {
            vM.headerCurrentValueFlow.collect {
                binding.header.apply {
                    // A null value hides the whole container rather than showing a blank field.
                    currentValueContainer.isVisible = it != null
                    currentValue.text = it ?: ""
                }
            }
        }
        launch {
            vM.errorMessageFlow.collect { message ->
                message?.let {
                    SnackbarFactory.makeFailureSnackbarBuilder(
                        binding.root,
                        message
                    ).show()
                }
            }
        }

        // Called after the three collectors are launched in the same block.
        vM.init()
    }

    /**
     * Each emission replaces every button: for example, three dtos with the second checked yield
     * three buttons in list order with only the second checked.
     */
    private fun mapData(payrollBalanceListDtos: List<PTOPayrollBalanceEditingViewModel.PayrollBalanceListDto>) {
        val views = payrollBalanceListDtos.map { dto ->
            VIVRadioButton(requireContext()).apply {
                text = dto.text
                tag = dto.id
                isChecked = dto.isChecked
            }
        }
        binding.options.apply {
            removeAllViews()
            views.forEach { view ->
                binding.options.addView(view)
            }
        }
    }

    private fun returnResult() {
        // The bundle is empty, so the listener only learns that an update happened, not what
        // changed.
        setFragmentResult("UPDATE_UI_KEY", Bundle())
        dismissAllowingStateLoss()
    }
}
