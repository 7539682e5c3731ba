/*
 * Shows a bottom-sheet dialog for editing a visit's premium rate, using a view model for state and
 * submission. onCreateDialog adds a disabled sticky confirm button. onViewCreated expands the
 * sheet, sets up the header and starts the flow collectors, then initialises the view model with
 * the visit id from the navigation args. Text edits are sent to the view model. Its initial-rate,
 * button and dismiss states drive the field, the button's enabled flag, and closing the dialog
 * with a fragment result.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.core.designsystem.R as CoreDesignSystem
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditRateBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import core.common.ext.repeatOnViewLifecycle
import core.common.ext.showKeyboardWithFocus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditPremiumRateDialog : Hilt_EditPremiumRateDialog<DialogVisitEditRateBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitEditRateBinding
        get() = DialogVisitEditRateBinding::inflate

    private val args by navArgs<EditPremiumRateDialogArgs>()

    private val editPremiumRateViewModel by viewModels<EditPremiumRateViewModel>()

    /**
     * Assigned only in onCreateDialog, so configureStickyButton and the buttonState collector must
     * run after that point or they throw on the uninitialised property.
     */
    private lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        // The button is added to the dialog before it is configured, and it starts disabled until
        // the view model enables it.
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)
        configureStickyButton()

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog; expanding it keeps the text
        // field and keyboard from being cut off by a collapsed sheet.
        updateState(dialog as BottomSheetDialog, BottomSheetBehavior.STATE_EXPANDED)
        setupHeader()
        setupFlows()
        // The collectors are launched before this call, so the states that init updates already
        // have observers.
        editPremiumRateViewModel.init(args.visitId)
    }

    private fun setupHeader() {
        binding.header.apply {
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            label.text = getString(R.string.visit_details_label_premium_rate)
        }
    }

    private fun setupInitialState(initialRate: Double) {
        // Double.toString gives "12.5" for 12.5 and "12.0" for 12.0, so whole rates show a
        // trailing ".0" in both the field and the header.
        binding.rateTextField.editText?.setText(initialRate.toString())
        binding.rateTextField.prefixText = "$"
        binding.rateTextField.editText?.showKeyboardWithFocus()
        binding.header.currentValueContainer.isVisible = true
        binding.header.currentValue.text = ("$"+initialRate)
    }

    private fun setupFlows() {
        // Each launch below is a separate collector tied to the view lifecycle, so the collectors
        // are scoped to the view rather than the fragment.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // With collectLatest, every text change sends the raw string to the view model,
                // and parsing is left to it; if editText is null, nothing is collected.
                binding.rateTextField.editText?.doAfterTextChangedFlow()?.collectLatest {
                    editPremiumRateViewModel.updateRate(it.toString())
                }
            }
            launch {
                editPremiumRateViewModel.initialRateState.stateFlow.collectLatest { initialRate ->
                    if (initialRate == null) return@collectLatest
                    setupInitialState(initialRate)
                }
            }
            launch {
                editPremiumRateViewModel.buttonState.stateFlow.collectLatest { isEnabled ->
                    if (isEnabled == null) return@collectLatest
                    stickyButtonPrimaryBinding.root.isEnabled = isEnabled
                }
            }
            launch {
                editPremiumRateViewModel.dismissDialogState.stateFlow.collectLatest { dismiss ->
                    if (dismiss != true) return@collectLatest
                    // An empty bundle is sent under "UPDATE_DURATION"; listeners get only the
                    // signal, not the new rate.
                    setFragmentResult("UPDATE_DURATION", Bundle())
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun configureStickyButton() {
        stickyButtonPrimaryBinding.root.apply {
            isEnabled = false
            icon = context.getDrawable(CoreDesignSystem.drawable.fa_check_solid)
            text = this@EditPremiumRateDialog.getString(R.string.action_confirm_changes)
            setOnClickListener {
                // A click is ignored while the view model's rateState is still null, even if the
                // button is enabled.
                if (editPremiumRateViewModel.rateState.value == null) return@setOnClickListener
                editPremiumRateViewModel.submitRateChange()
            }
        }
    }
}
