/*
 * Shows a bottom sheet where the user picks one edit reason for a visit from a searchable radio
 * list, and hands the chosen id back to the caller as a fragment result. While the view is at
 * least started, it collects the view model's reason list, loading and error flows, and sends
 * search text to the view model. Checking a radio stores that reason's id in the view model and
 * enables the confirm button. Confirming posts the stored id under REQUEST_KEY and closes the
 * sheet.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason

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
import com.selsano.common.R as CommonR
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.components.selection.VIVRadioButton
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditingEditReasonBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import core.common.ext.repeatOnViewLifecycle
import kotlinx.coroutines.launch

class EVVEditReasonDialog : BaseBottomSheetDialog<DialogVisitEditingEditReasonBinding>() {
    /**
     * Scoped to the visitEditingFragment navigation graph rather than to this dialog, so
     * destinations in that graph that ask for it get the same instance.
     */
    private val editReasonViewModel by hiltNavGraphViewModels<EVVEditReasonViewModel>(R.id.visitEditingFragment)
    val navArgs by navArgs<EVVEditReasonDialogArgs>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitEditingEditReasonBinding
        get() = DialogVisitEditingEditReasonBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStickyButton(binding.root, binding.confirmButton)

        initFlows()
        setupHeader()
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            confirmButton.setOnClickListener {
                // Sends whatever id the view model holds, which the checked-change listener below
                // sets; the caller listens for REQUEST_KEY and reads the id under RESULT_KEY.
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to editReasonViewModel.selectedEditReasonId))
                dismissAllowingStateLoss()
            }

            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                (group.findViewById<VIVRadioButton>(checkedId)?.tag as? String)?.let {
                    confirmButton.isEnabled = true
                    editReasonViewModel.setCheckedReasonId(it)
                }
            }
        }
    }

    private fun setupHeader() {
        binding.header.apply {
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            label.text = getString(R.string.dialog_visit_editing_edit_reason_title)
            currentValueContainer.isVisible = false
            warningText.apply {
                isVisible = true
                text = context.getString(R.string.dialog_visit_editing_edit_reason_message)
            }
        }
    }

    private fun initFlows() {
        repeatOnViewLifecycle(state = Lifecycle.State.STARTED) {
            launch {
                editReasonViewModel.evvEditReasonsFlow.collect {
                    // Clearing first stops each emission from appending a second copy of the list;
                    // isChecked from isSelected restores the selection after a rebuild, such as
                    // after a search.
                    binding.radioGroup.removeAllViews()
                    it.forEach { reason ->
                        binding.radioGroup.addView(
                            VIVRadioButton(requireContext()).apply {
                                text = reason.text
                                tag = reason.id
                                isChecked = reason.isSelected
                            }
                        )
                    }
                }
            }

            launch {
                binding.searchField.editText?.run {
                    // If no flow is returned, typing triggers no search; otherwise every text
                    // change searches this visit's reasons with the full current text.
                    doAfterTextChangedFlow()?.collect { editable ->
                        editReasonViewModel.searchEditReasons(navArgs.visitId, editable.toString())
                    }
                }
            }

            launch {
                editReasonViewModel.showLoadingIndicatorFlow.collect { showLoadingIndicator ->
                    binding.loadingIndicatorContainer.isVisible = showLoadingIndicator == true
                }
            }

            launch {
                // Each error shows one generic failure message; the emitted value is not read.
                editReasonViewModel.evvEditReasonErrorFlow.collect {
                    SnackbarFactory
                        .makeFailureSnackbarBuilder(
                            view = binding.root,
                            messageResId = CommonR.string.general_error
                        ).show()
                }
            }

            // This runs each time the block restarts, so returning to the screen reloads either
            // the full list or the current search, matching whatever text is in the field.
            val query = binding.searchField.editText?.text?.toString().orEmpty()
            if (query.isEmpty()) {
                editReasonViewModel.getEditReasons(navArgs.visitId)
            } else {
                editReasonViewModel.searchEditReasons(navArgs.visitId, query)
            }
        }
    }

    companion object {
        /**
         * The caller must register for this key to receive the chosen reason id.
         */
        const val REQUEST_KEY = "EVV_EDIT_REASON_REQUEST_KEY"
        const val RESULT_KEY = "EVV_EDIT_REASON_ID"
    }
}
