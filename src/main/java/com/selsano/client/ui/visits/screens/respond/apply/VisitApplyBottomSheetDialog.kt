/*
 * Runs the bottom sheet where the user applies to the visit passed in the navigation args,
 * choosing shifts when the visit has a recurrence. On view creation it hands the visit to
 * VisitApplyViewModel, fills the sheet and collects the view model's loading, success, failure and
 * recurrence flows, which switch the sheet into its loading, done or error layout or refresh the
 * day list. The apply button checks the shift selection before calling performApply. After
 * success, the done button notifies the communication view model and pops back to the calendar,
 * and it sends a fragment result instead if that throws.
 */
package com.selsano.client.ui.visits.screens.respond.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.client.R
import com.selsano.client.databinding.DialogVisitApplyBottomSheetBinding
import com.selsano.client.databinding.ViewVisitFieldDateBinding
import com.selsano.client.model.consts.visits.VisitDetailsButtons
import com.selsano.client.model.dto.visits.VisitOccurrencesTagDto
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.ui.visits.VisitsCommunicationViewModel
import com.selsano.client.ui.visits.adapter.VisitDaysRvAdapter
import com.selsano.client.ui.visits.factories.VisitDetailsButtonsFactory
import com.selsano.client.ui.visits.helpers.VisitDetailsUiHelpers
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.base.BaseBottomSheetDialogFragment
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class VisitApplyBottomSheetDialog :
    Hilt_VisitApplyBottomSheetDialog<DialogVisitApplyBottomSheetBinding>() {

    private val vM: VisitApplyViewModel by viewModels()
    /**
     * Scoped to the nav_visits graph rather than this dialog, so it is shared with the other
     * destinations of that graph.
     */
    private val communicationViewModel: VisitsCommunicationViewModel by
        navGraphViewModels(R.id.nav_visits)

    private val args: VisitApplyBottomSheetDialogArgs by navArgs()

    /**
     * Lazy because it needs args and requireContext(), which are only usable once the fragment is
     * attached; each checkbox toggle is forwarded to the view model.
     */
    private val daysAdapter: VisitDaysRvAdapter by lazy {
        val visitTag = VisitOccurrencesTagDto.getTag(args.visit, requireContext())
        VisitDaysRvAdapter(visitTag) { shift, isChecked ->
            vM.updateShiftCheckedState(shift, isChecked)
        }
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitApplyBottomSheetBinding
        get() = DialogVisitApplyBottomSheetBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).updateState(BottomSheetBehavior.STATE_EXPANDED)
        isCancelable = false

        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch {
                vM.loadingIndicatorStateManager.stateFlow.collect {
                    // Only true emissions switch to the loading layout; false is ignored, so
                    // leaving that layout depends on the success or failure flow.
                    if (it) setLoadingState()
                }
            }

            launch {
                vM.networkSuccessResultFlow.collect {
                    setDoneState()
                }
            }

            launch {
                vM.networkFailureResultFlow.collect {
                    setErrorState(it)
                }
            }

            launch {
                vM.visitRecurrenceFlow.collect {
                    // The collected recurrence is turned into a List with toList before it is
                    // submitted to the adapter.
                    daysAdapter.submitList(it.toList())
                }
            }
        }

        val visit = args.visit

        // init runs before populate, which reads vM.getShifts() in the recurring case.
        vM.init(visit)
        populate(visit)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // This listener is replaced in setDoneState and setErrorState when the left button is
        // repurposed.
        binding.leftButton.setOnClickListener {
            validateApplication()
        }

        binding.rightButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * A null or empty shiftRecurrences shows the single shift from requireShift(); otherwise the
     * days list is shown and filled from the view model. The returned notes label binding is not
     * used by onViewCreated.
     */
    private fun populate(visit: Visit): ViewVisitFieldDateBinding {
        val shifts = visit.visitDetails.shiftRecurrences
        val isEmpty = shifts.isNullOrEmpty()

        with(binding.applicationHelpContainer) {
            title.text = getString(R.string.visit_details_application_help)
            icon.setImageResource(R.drawable.ic_job_details_thumbs_up)
        }

        if (isEmpty) {
            binding.onetimeShiftTimes.root.visibility = View.VISIBLE
            binding.applicationHelpContainer.root.visibility = View.GONE
            binding.rvDays.visibility = View.GONE
            VisitDetailsUiHelpers.bindShiftToVisitDayView(
                binding.onetimeShiftTimes,
                visit.requireShift()
            )
        } else {
            binding.onetimeShiftTimes.root.visibility = View.GONE
            binding.applicationHelpContainer.root.visibility = View.VISIBLE
            binding.rvDays.visibility = View.VISIBLE
            binding.rvDays.initAdapter(daysAdapter)
            daysAdapter.submitList(vM.getShifts())
        }

        return with(binding.applicationNotesLabel) {
            title.text = getString(R.string.visit_details_notes_label)
            icon.setImageResource(R.drawable.ic_job_details_speech_bubble)
            this
        }
    }

    /**
     * A null selection sends the request at once; an empty list shows a toast and sends nothing; a
     * non-empty list sends it. For example, two recurring days with neither checked gives an empty
     * list, so no request is made.
     */
    private fun validateApplication() {
        val selectedShifts = vM.getSelectedShifts()
        val visitId = args.visit.visitDetails.id

        if (selectedShifts == null) {
            vM.performApply(visitId)
        } else if (selectedShifts.isEmpty()) {
            Toast.makeText(
                requireContext(),
                R.string.visit_details_apply_no_shifts_error,
                Toast.LENGTH_LONG
            ).show()
        } else {
            vM.performApply(visitId)
        }
    }

    /**
     * Hiding the buttons and disabling the notes field keeps the user from starting a second apply
     * while one is in progress.
     */
    private fun setLoadingState() {
        with(binding) {
            visitTitle.text = getString(R.string.visit_details_apply_in_progress_title)
            visitTitleWarningIcon.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            visitSubtitle.visibility = View.VISIBLE
            visitSubtitle.text = getString(R.string.visit_details_apply_in_progress_subtitle)
            applicationHelpContainer.root.visibility = View.GONE
            buttonContainer.visibility = View.GONE

            applicationNotesField.isEnabled = false
        }
    }

    /**
     * The close button is hidden, so the sheet is left through the done button, whose click now
     * goes to returnResult.
     */
    private fun setDoneState() {
        with(binding) {
            visitTitle.text = getString(R.string.visit_details_apply_complete_title)
            successIndicator.visibility = View.VISIBLE
            close.visibility = View.GONE
            progressBar.visibility = View.GONE
            visitSubtitle.text = getString(R.string.visit_details_apply_complete_subtitle)
            applicationHelpContainer.root.visibility = View.GONE

            buttonContainer.visibility = View.VISIBLE
            val doneButton = VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.APPLY_DONE)
            VisitDetailsUiHelpers.applyVisitDetailsButton(leftButton, doneButton)
            leftButton.setOnClickListener {
                returnResult()
            }
            rightButton.visibility = View.GONE
        }
    }

    /**
     * subTitleText is the string resource emitted by the failure flow. The notes field is enabled
     * again, and the left button becomes try again, which reruns validateApplication.
     */
    private fun setErrorState(@StringRes subTitleText: Int) {
        with(binding) {
            visitTitle.text = getString(R.string.visit_details_error_title)
            visitTitleWarningIcon.visibility = View.VISIBLE
            successIndicator.visibility = View.GONE
            progressBar.visibility = View.GONE
            visitSubtitle.text = getString(subTitleText)
            applicationHelpContainer.root.visibility = View.VISIBLE

            buttonContainer.visibility = View.VISIBLE
            val doneButton = VisitDetailsButtonsFactory.getButton(VisitDetailsButtons.TRY_AGAIN)
            VisitDetailsUiHelpers.applyVisitDetailsButton(leftButton, doneButton)
            leftButton.setOnClickListener {
                validateApplication()
            }
            rightButton.visibility = View.GONE

            applicationNotesField.isEnabled = true
        }
    }

    /**
     * On success, the back stack pops to visits_calendar_fragment, which is kept because inclusive
     * is false. Any exception, such as findNavController finding no NavController, falls through
     * to the catch branch.
     */
    private fun returnResult() {
        try {
            communicationViewModel.onRespondToVisit()
            findNavController().popBackStack(R.id.visits_calendar_fragment, false)
        } catch (ex: Exception) {
            // Reports completion through the fragment result API with true under the result key,
            // then closes the sheet.
            setFragmentResult(
                APPLY_FROM_DEEPLINK_REQUEST_KEY,
                Bundle().apply { putBoolean(APPLY_FROM_DEEPLINK_RESULT_KEY, true) }
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Request and result keys for the fragment result sent from returnResult's catch branch.
         */
        const val APPLY_FROM_DEEPLINK_REQUEST_KEY = "RESULT_REQUEST_KEY"
        const val APPLY_FROM_DEEPLINK_RESULT_KEY = "RESULT_KEY"
    }
}
