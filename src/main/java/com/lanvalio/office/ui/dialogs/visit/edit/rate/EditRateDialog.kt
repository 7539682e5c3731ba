/*
 * Shows a bottom sheet where the user edits a visit's rate, for either the caregiver or the
 * client. The sticky confirm button is built in onCreateDialog. Then onViewCreated expands the
 * sheet, fills the header, focuses the field, starts the collectors and finally passes visitId and
 * userType to the view model. Typed text goes to the view model. Its flows drive the initial
 * value, the button's enabled state and dismissal, which posts an empty "UPDATE_UI" fragment
 * result.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditRateBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.model.consts.visits.VisitEditingUserType
import core.common.ext.repeatOnViewLifecycle
import core.common.ext.showKeyboardWithFocus
import core.common.ext.wait
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import com.selsano.core.designsystem.R as coreR

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditRateDialog : Hilt_EditRateDialog<DialogVisitEditRateBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitEditRateBinding
        get() = DialogVisitEditRateBinding::inflate

    private val args by navArgs<EditRateDialogArgs>()

    internal val editRateViewModel: EditRateViewModel by viewModels()

    private val appLocale: Locale by lazy {
        LocalePreferences.getDefaultAppLocale()
    }

    /**
     * Set in onCreateDialog, which a DialogFragment runs before onViewCreated, so the button-state
     * collector can use it.
     */
    internal lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        // configureStickyButton must run after this inflation because it works on the binding.
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)
        configureStickyButton()
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).updateState(STATE_EXPANDED)

        setupHeader()
        setupTextField()
        setupFlows()
        // Runs only after the collectors have been launched in setupFlows.
        editRateViewModel.init(args.visitId, args.userType)
    }

    private fun setupTextField() {
        binding.rateTextField.prefixText = "$"

        // The focus and keyboard request is deferred by 128 through wait rather than run at once.
        wait(128) {
            binding.rateTextField.editText?.showKeyboardWithFocus()
        }
    }

    /**
     * Puts the formatted rate from the view model in both the text field and the header, so the
     * header only appears once a value arrives.
     */
    internal fun setupInitialState(rate: String) {
        binding.rateTextField.editText?.setText(rate)

        binding.header.currentValueContainer.isVisible = true
        // The first dollar sign is literal and the second starts interpolation, so "25.00" is
        // shown as "$25.00".
        binding.header.currentValue.text = "$$rate"
    }

    private fun setupFlows() {
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // If editText is null, this coroutine collects nothing. The 128 debounce means
                // fast typing of "1", "12", "125" forwards only "125".
                binding.rateTextField.editText?.doAfterTextChangedFlow()
                    ?.debounce(128)
                    ?.collectLatest {
                        editRateViewModel.updateRate(it.toString())
                    }
            }

            launch {
                editRateViewModel.initialRateFormattedFlow.collect {
                    setupInitialState(it)
                }
            }

            launch {
                editRateViewModel.buttonState.stateFlow.collectLatest { enabled ->
                    if (enabled == null) return@collectLatest
                    stickyButtonPrimaryBinding.root.isEnabled = enabled
                }
            }

            launch {
                editRateViewModel.dismissDialogState.stateFlow.collectLatest { dismiss ->
                    if (dismiss == true) {
                        // The empty bundle carries no data, so a listener learns only that it
                        // should refresh.
                        setFragmentResult("UPDATE_UI", Bundle())
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun setupHeader() {
        binding.header.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Covers both user types; the label also feeds the title.
        val rateLabel = when (args.userType) {
            VisitEditingUserType.CAREGIVER -> getString(R.string.visit_details_label_caregiver_rate)
            VisitEditingUserType.CLIENT -> getString(R.string.visit_details_label_client_rate)
        }

        binding.header.label.text = getString(
            R.string.edit_visit_rate_dialog_title,
            rateLabel.capitalize(appLocale)
        )
    }

    private fun configureStickyButton() {
        stickyButtonPrimaryBinding.root.apply {
            // Stays disabled until buttonState emits a non-null value.
            isEnabled = false
            icon = context.getDrawable(coreR.drawable.fa_check_solid)
            text = getString(R.string.action_confirm_changes)

            setOnClickListener {
                // A click with no rate in rateState does nothing.
                if (editRateViewModel.rateState.value != null) {
                    editRateViewModel.submitRateChange()
                }
            }
        }
    }
}
