/*
 * Shows a warning about a variant visit and lets the user choose to replace or keep it, sending
 * that choice back to the caller as a fragment result. The sticky button row is inflated in
 * onCreateDialog, and onViewCreated later wires it up and relies on it already existing. The
 * navigation args start the view model, and its uiFlow fills in the visit type, caregiver and date
 * text. Each button press sets the result and closes the dialog, while the close button dismisses
 * it without setting any result.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogWarningReportVariantVisitBinding
import com.lanvalio.feature.office.databinding.ViewDialogWarningsReportVarientVisitButtonsBinding
import com.lanvalio.office.model.consts.visits.VariantVisitState
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class VariantVisitWarningDialog : Hilt_VariantVisitWarningDialog<DialogWarningReportVariantVisitBinding>() {

    /**
     * A caller listens under REQUEST_KEY and reads the chosen state and the variant visit id from
     * the other two keys.
     */
    companion object {
        const val REQUEST_KEY = "VARIANT_VISIT_REQUEST_KEY"
        const val VARIANT_VISIT_STATE = "VARIANT_VISIT_STATE"
        const val VARIANT_VISIT_ID = "VARIANT_VISIT_ID"
    }

    private val args: VariantVisitWarningDialogArgs by navArgs()
            internal val vM: VariantVisitWarningViewModel by viewModels()
    /**
     * Set in onCreateDialog, which DialogFragment calls before onViewCreated, so the button setup
     * there finds it assigned; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonsBinding: ViewDialogWarningsReportVarientVisitButtonsBinding

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogWarningReportVariantVisitBinding
        get() = DialogWarningReportVariantVisitBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        buttonsBinding = ViewDialogWarningsReportVarientVisitButtonsBinding.inflate(layoutInflater)
        addStickyButton(dialog, buttonsBinding.root)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vM.init(args.visitId, args.variantVisitId, args.variantVisitState)

        buttonsBinding.replaceButton.apply {
            // The button for the state already in effect is disabled, so with REPLACE only keep
            // can be pressed, and with DEFAULT both can.
            isEnabled = args.variantVisitState != VariantVisitState.REPLACE
            setOnClickListener {
                returnResult(VariantVisitState.REPLACE)
            }
        }
        buttonsBinding.keepButton.apply {
            isEnabled = args.variantVisitState != VariantVisitState.KEEP
            setOnClickListener {
                returnResult(VariantVisitState.KEEP)
            }
        }

        binding.header.apply {
            label.setText(getString(R.string.warnings_report_variant_visit_label))
            // This when is used as an expression, so it must cover every VariantVisitState, and a
            // new state needs a label branch here.
            currentValue.setText(when(args.variantVisitState){
                VariantVisitState.DEFAULT -> getString(R.string.warnings_report_variant_visit_state_default)
                VariantVisitState.REPLACE -> getString(R.string.warnings_report_variant_visit_state_replace)
                VariantVisitState.KEEP -> getString(R.string.warnings_report_variant_visit_state_keep)
            })

            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        repeatOnViewLifecycle(
            Lifecycle.State.CREATED) {
            launch {
                // collectLatest drops any unfinished handling of an older emission, so the three
                // text fields always show the latest ui state.
                vM.uiFlow.collectLatest {
                    binding.visitType.setText(it.visitType)
                    binding.caregiver.setText(it.caregiverName)
                    binding.date.setText(binding.root.context.getString(R.string.warnings_report_date_from_to, it.date, it.startTime, it.endTime))
                }
            }
        }
    }

    private fun returnResult(visitState: VariantVisitState) {
        // bundleOf stores the enum as a Serializable, so the listener reads it back as a
        // VariantVisitState; the id comes from the args, not the view model.
        setFragmentResult(REQUEST_KEY, bundleOf(
            VARIANT_VISIT_STATE to visitState,
            VARIANT_VISIT_ID to args.variantVisitId
        ))
        dismissAllowingStateLoss()
    }
}
