/*
 * Shows a bottom sheet where the user picks one visit edit reason from a searchable radio list and
 * returns the chosen reason id to the caller as a fragment result. The view model loads the
 * reasons for the visit id from the navigation arguments and emits them through visitEditReasons,
 * which rebuilds the radio group on each emission. Typing in the search field asks the view model
 * to query again. Checking a button stores its id in the view model, and confirming sends the view
 * model's selectedEditReasonId.
 */
package com.lanvalio.office.ui.visits.editing.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.selection.VIVRadioButton
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditingEditReasonBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import core.common.ext.repeatOnViewLifecycle
import kotlinx.coroutines.launch

class VisitEditReasonDialog :
    BaseBottomSheetDialog<DialogVisitEditingEditReasonBinding>() {
    /**
     * Scoped to the navigation graph with id visitEditingFragment rather than to this dialog, so
     * the loaded reasons and the current selection live as long as that graph's back stack entry.
     */
    private val editReasonViewModel: VisitEditReasonViewModel by hiltNavGraphViewModels(R.id.visitEditingFragment)
    val navArgs: VisitEditReasonDialogArgs by navArgs()

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> DialogVisitEditingEditReasonBinding =
        DialogVisitEditingEditReasonBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setStickyButton(
            container = binding.root,
            button = binding.confirmButton,
        )

        initFlows()
        setupHeader()
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            confirmButton.setOnClickListener {
                // The caller receives this by listening for REQUEST_KEY and reading the id under
                // RESULT_KEY.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_KEY to editReasonViewModel.selectedEditReasonId),
                )
                // The state-loss variant lets dismissal go ahead even if the fragment's state has
                // already been saved.
                dismissAllowingStateLoss()
            }

            // Each radio button carries its reason id as the view tag
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val checkedID = group.findViewById<VIVRadioButton>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
                confirmButton.isEnabled = true
                editReasonViewModel.setCheckedReasonId(checkedID)
            }
        }
    }

    private fun setupHeader() {
        with(binding.header) {
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            label.text =
                getString(R.string.dialog_visit_editing_edit_reason_title)
            currentValueContainer.isVisible = false
            warningText.isVisible = true
            warningText.text =
                warningText.context.getString(R.string.dialog_visit_editing_edit_reason_message)
        }
    }

    private fun initFlows() {
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                editReasonViewModel.visitEditReasons.collect { reasons ->
                    binding.radioGroup.removeAllViews()
                    reasons.map { reason ->
                        val radioButton =
                            VIVRadioButton(requireContext()).apply {
                                text = reason.text
                                tag = reason.id
                                isChecked = reason.isSelected
                            }
                        binding.radioGroup.addView(radioButton)
                    }
                }
            }

            launch {
                // If the field has no EditText, no search runs. Otherwise each text change sends
                // the whole current text, paired with the same visit id.
                binding.searchField.editText?.doAfterTextChangedFlow()?.collect {
                    editReasonViewModel.searchReasons(
                        visitId = navArgs.visitId,
                        query = it.toString(),
                    )
                }
            }
            editReasonViewModel.initialize(navArgs.visitId)
        }
    }

    companion object {
        /**
         * Both keys must match on the caller's side, or the result is never delivered.
         */
        const val REQUEST_KEY = "VISIT_EDIT_REASON_REQUEST_KEY"
        const val RESULT_KEY = "VISIT_EDIT_REASON_ID"
    }
}
