/*
 * Shows a non-cancelable bottom sheet where the user picks a reason for declining a visit, may
 * type an explanation, and submits it through VisitDeclineViewModel. onViewCreated builds one
 * radio button per decline reason from the navigation args and starts collecting the view model's
 * loading, success and failure flows, which switch the sheet between loading, done and error
 * layouts. The radio group's child order mirrors the reason list, so a button's index in the group
 * is also its reason's index. A single explanation field is moved within the group on each
 * selection. After success, the done button notifies the shared visits view model and navigates
 * back, or posts a fragment result instead if that fails.
 */
package com.selsano.client.ui.visits.screens.respond.decline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.client.R
import com.selsano.client.databinding.DialogVisitDeclineBottomSheetBinding
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.model.consts.visits.VisitDetailsButtons
import com.selsano.client.model.network.responses.visits.VisitDetails
import com.selsano.client.ui.visits.VisitsCommunicationViewModel
import com.selsano.client.ui.visits.factories.VisitDetailsButtonsFactory
import com.selsano.client.ui.visits.helpers.VisitDetailsUiHelpers
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.OldUtils
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class VisitDeclineBottomSheetDialog :
    Hilt_VisitDeclineBottomSheetDialog<DialogVisitDeclineBottomSheetBinding>() {
    /**
     * Scoped to this dialog; it runs the decline request and exposes the three flows collected in
     * onViewCreated.
     */
    private val vm: VisitDeclineViewModel by viewModels()

    /**
     * Shared by every destination in the nav_visits graph, so the calendar can learn that this
     * visit was answered.
     */
    private val communicationViewModel: VisitsCommunicationViewModel by navGraphViewModels(R.id.nav_visits)

    private val args: VisitDeclineBottomSheetDialogArgs by navArgs()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitDeclineBottomSheetBinding =
        DialogVisitDeclineBottomSheetBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog as BottomSheetDialog
        updateState(bottomSheet, BottomSheetBehavior.STATE_EXPANDED)
        // Back presses and outside taps cannot dismiss the sheet, so the close and left buttons
        // are the only ways out.
        isCancelable = false

        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch {
                // Only a true value is acted on; the progress bar is hidden again by the done and
                // error states rather than by a false value here.
                vm.loadingIndicatorStateManager.stateFlow.collect { updatedLoadingState ->
                    if (updatedLoadingState) setLoadingState()
                }
            }
            launch {
                vm.networkSuccessResultFlow.collect {
                    setDoneState()
                }
            }
            launch {
                vm.networkFailureResultFlow.collect {
                    setErrorState(it)
                }
            }
        }

        val visit = args.visit.visitDetails
        populate(visit)

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.leftButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.rightButton.setOnClickListener { validateDecline() }
    }

    private fun populate(visitDetails: VisitDetails) {
        val reasons = visitDetails.declineReasonOptions.orEmpty()
        val defaultAppLocale = LocalePreferences.getDefaultAppLocale()
        val declineReasonList = reasons.map { item ->
            item.reason.getAppropriateLocalization(defaultAppLocale)
        }

        binding.declineRadio.removeAllViews()

        // Inserting each button at index 0 in reversed order keeps the reasons in list order ahead
        // of any existing children; reasons [A, B, C] are inserted as C, B, A and end up as A, B,
        // C at indices 0, 1, 2.
        declineReasonList.asReversed().forEach { reason ->
            val radioButton = createRadioButton(reason)
            binding.declineRadio.addView(radioButton, 0)
        }

        // The free-text "other" option is shown only when the visit offers no reason options.
        binding.declineReasonOther.isVisible = reasons.isEmpty()

        // The explanation field is removed before the index is read, so the checked button's index
        // matches its reason. Clearing the field also keeps text from an earlier choice from being
        // sent with this one.
        binding.declineRadio.setOnCheckedChangeListener { group, checkedId ->
            binding.declineRadio.removeView(binding.declineExplanationField)
            binding.declineExplanationField.setText("")
            val checkedButton: RadioButton = group.findViewById(checkedId)
            val radioButtonIndex = group.indexOfChild(checkedButton)
            val isOtherReason = checkedButton.id == binding.declineReasonOther.id
            // An index past the end of the reason list, such as the "other" button's, counts as
            // not requiring an explanation.
            val isExplanationRequired = reasons.getOrNull(radioButtonIndex)?.requiresExplanation
                ?: false

            if (!isOtherReason && !isExplanationRequired) {
                // Index -1 appends the field at the end of the group
                binding.declineRadio.addView(
                    binding.declineExplanationField,
                    -1
                )
                binding.declineExplanationField.isVisible = false
            } else {
                // Placing the field right after the checked button puts it beneath that choice;
                // picking B at index 1 gives the order A, B, field, C.
                binding.declineRadio.addView(
                    binding.declineExplanationField,
                    radioButtonIndex + 1
                )
                binding.declineExplanationField.isVisible = true
            }
        }
    }

    private fun validateDecline() {
        val reasons = args.visit.visitDetails.declineReasonOptions.orEmpty()
        val visitId = args.visit.visitDetails.id
        val checkedReasonId = binding.declineRadio.checkedRadioButtonId
        val checkedRadioButton =
            binding.declineRadio.findViewById<RadioButton>(checkedReasonId)


        // Check for radio selection
        if (checkedRadioButton == null) {
            Toast.makeText(
                requireContext(),
                R.string.visit_details_decline_no_reason_error,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The field always sits after the checked button or at the end, so this index still
        // matches the reason list while the field is in the group.
        val radioIndex = binding.declineRadio.indexOfChild(checkedRadioButton)
        // This is read even when the field is hidden; it is then empty because it is cleared on
        // every selection change.
        val explanation = binding.declineExplanationField.text?.toString() ?: ""

        // Check for selection index
        val selectedReason = reasons.getOrNull(radioIndex)
        // This is reached when the checked button has no matching reason, such as the "other"
        // button.
        if (selectedReason == null) {
            Toast.makeText(
                requireContext(),
                com.selsano.client.mpluscare.R.string.general_error,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // copy keeps every other field of the reason and only attaches the typed text.
        val selectedReasonWithExplanation = selectedReason.copy(explanation = explanation)

        // Check for mandatory explanation
        if (selectedReasonWithExplanation.requiresExplanation && explanation.isBlank()) {
            Toast.makeText(
                requireContext(),
                R.string.visit_details_decline_no_explanation_error,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        vm.performDecline(visitId, selectedReasonWithExplanation)
    }

    private fun setLoadingState() {
        binding.visitTitle.setText(getString(R.string.visit_details_decline_in_progress_title))
        binding.visitTitleWarningIcon.isVisible = false
        binding.progressBar.isVisible = true
        binding.visitSubtitle.setText(getString(R.string.visit_details_decline_in_progress_subtitle))
        binding.buttonContainer.isVisible = false

        // This also covers the explanation field while it is a child of the group; the field is
        // disabled separately to block typing.
        setDeclineRadioClickable(false)
        binding.declineExplanationField.isEnabled = false
    }

    private fun setDoneState() {
        binding.visitTitle.setText(getString(R.string.visit_details_decline_complete_title))
        binding.successIndicator.isVisible = true
        // With the close button hidden and the sheet non-cancelable, only the done button on the
        // left can leave this state.
        binding.close.isVisible = false
        binding.progressBar.isVisible = false
        binding.visitSubtitle.setText(getString(R.string.visit_details_decline_complete_subtitle))
        binding.buttonContainer.isVisible = true
        VisitDetailsUiHelpers.applyVisitDetailsButton(
            binding.leftButton,
            VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.DECLINE_DONE)
        )
        binding.leftButton.setOnClickListener { returnResult() }
        binding.rightButton.isVisible = false
    }

    private fun setErrorState(subtitleRes: Int) {
        binding.visitTitle.setText(getString(R.string.visit_details_error_title))
        binding.visitTitleWarningIcon.isVisible = true
        binding.successIndicator.isVisible = false
        binding.progressBar.isVisible = false
        binding.visitSubtitle.setText(getString(subtitleRes))
        binding.buttonContainer.isVisible = true

        setDeclineRadioClickable(true)
        binding.declineExplanationField.isEnabled = true

        VisitDetailsUiHelpers.applyVisitDetailsButton(
            binding.leftButton,
            VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.TRY_AGAIN)
        )
        // Retrying reads the current selection and explanation again, so the user can change them
        // before trying again.
        binding.leftButton.setOnClickListener { validateDecline() }
        binding.rightButton.isVisible = false
    }

    private fun setDeclineRadioClickable(state: Boolean) {
        // This only affects the group's direct children.
        binding.declineRadio.forEach { it.isClickable = state }
    }

    private fun createRadioButton(reasonText: String): RadioButton {
        // The 8 dp padding is converted to pixels because setPaddingRelative takes pixel values.
        val paddingAll = OldUtils.convertDpToPixel(context, 8f).toInt()
        val button = RadioButton(context)
        button.text = reasonText
        button.textSize = 18f
        button.buttonTintList = ContextCompat.getColorStateList(
            button.context, R.color.color_job_decline_radio
        )
        button.setPaddingRelative(paddingAll, paddingAll, paddingAll, paddingAll)
        return button
    }

    private fun returnResult() {
        // If notifying the shared view model or navigating back to the calendar throws, the dialog
        // falls back to posting a result flag under the request key and dismissing itself.
        try {
            communicationViewModel.onRespondToVisit(
            )
            findNavController().popBackStack(R.id.visits_calendar_fragment, false)
        } catch (exception: Exception) {
            val bundle = Bundle().apply {
                putBoolean(DECLINE_FROM_DEEPLINK_RESULT_KEY, true)
            }
            setFragmentResult(DECLINE_FROM_DEEPLINK_REQUEST_KEY, bundle)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * This request key, paired with the result key below, carries the true flag set in
         * returnResult's fallback path.
         */
        const val DECLINE_FROM_DEEPLINK_REQUEST_KEY = "RESULT_REQUEST_KEY"
        const val DECLINE_FROM_DEEPLINK_RESULT_KEY = "RESULT_KEY"
    }
}
