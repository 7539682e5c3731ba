/*
 * Shows a bottom sheet listing the visit types for one visit, grouped under bold headings, and
 * lets the user pick one and save it. onViewCreated starts loading through init with the visit id
 * from the navigation arguments. setupFlows collects the view model's flows to rebuild the radio
 * group, enable the confirm button, drive the refresh spinner and show errors, while setupUi sends
 * taps back to the view model. A finished save posts an empty fragment result and closes the
 * dialog, and pull-to-refresh clears the list and loads it again.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.core.model.office.consts.VisitTypeGroup
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogOptionsListBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.ext.fetchSystemColor
import com.lanvalio.office.ui.components.factory.OfficeRadioButtonFactory
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.selsano.common.R as SelsaNoCommonR

/**
 * Hilt generates the Hilt_VisitTypesDialogFragment base class named here, which extends
 * BaseOfficeAttributeDialogFragment and performs injection.
 */
@AndroidEntryPoint(BaseOfficeAttributeDialogFragment::class)
internal class VisitTypesDialogFragment :
    Hilt_VisitTypesDialogFragment<DialogOptionsListBinding>() {

    /**
     * The visitId argument is the key for both loading the types and saving the choice.
     */
    private val navArgs by navArgs<VisitTypesDialogFragmentArgs>()
    private val visitTypesViewModel: VisitTypesViewModel by viewModels()

    override val _ViewBindingInflater:
        (inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean)
        -> DialogOptionsListBinding =
        DialogOptionsListBinding::inflate

    /**
     * The cast throws a ClassCastException if the base dialog is not a BottomSheetDialog, though
     * the declared return type stays Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStickyButton(binding.root, binding.confirmButton)

        init()

        binding.refreshLayout.setOnRefreshListener {
            // Clears stale rows at once while the reload runs; the visitTypesFlow collector clears
            // again before it redraws.
            binding.radioGroup.removeAllViews()
            init()
        }

        setupFlows()
        setupUi()
    }

    private fun setupUi() {
        binding.header.also { headerBinding ->
            headerBinding.label.text = getString(R.string.edit_visit_type_dialog_label)
            headerBinding.closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
            headerBinding.currentValueContainer.visibility = View.VISIBLE
        }

        // The group reports the checked view id, which is matched against its children to reach
        // the button and read its tag.
        binding.radioGroup.setOnCheckedChangeListener { group, viewId ->
            group.children.firstOrNull { it.id == viewId }?.let { view ->
                // Each radio button carries its visit type id as the tag
                val visitTypeId = view.tag as? String ?: run {
                    // A missing or non-String tag shows a generic error, and the selection is not
                    // forwarded.
                    SnackbarFactory.makeFailureSnackbarBuilder(
                        binding.confirmButton,
                        SelsaNoCommonR.string.general_error
                    ).show()
                    return@setOnCheckedChangeListener
                }

                // The choice is only held in the view model here; nothing is saved until confirm
                // is pressed.
                lifecycleScope.launch {
                    visitTypesViewModel.updateSelectedVisitType(visitTypeId)
                }
            }
        }

        binding.confirmButton.setOnClickListener {
            lifecycleScope.launch {
                // Completion is reported through saveCompletedFlow, not by this call's return.
                visitTypesViewModel.saveSelectedVisitTypeToDatabase(navArgs.visitId)
            }
        }
    }

    private fun setupFlows() {
        // These collectors run while the view lifecycle is at least CREATED and are cancelled when
        // the view is destroyed, so binding use inside them targets the current view.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                visitTypesViewModel.saveButtonEnabledFlow.collect {
                    binding.confirmButton.isEnabled = it
                }
            }

            launch {
                // Each emission replaces the whole list by stopping the spinner, removing every
                // row and redrawing the groups, so repeated emissions never duplicate rows.
                visitTypesViewModel.visitTypesFlow.collect { visitTypes ->
                    binding.refreshLayout.isRefreshing = false
                    binding.radioGroup.removeAllViews()
                    showAttributes(visitTypes)
                }
            }

            launch {
                // If editText is null, no search collector runs; otherwise each change sends the
                // full current text, so typing "ab" sends "a" and then "ab".
                binding.searchField.editText?.doAfterTextChangedFlow()?.collect {
                    visitTypesViewModel.searchKeyword(it.toString())
                }
            }

            launch {
                visitTypesViewModel.saveCompletedFlow.collect {
                    // The bundle is empty, so listeners on the "UPDATE_DURATION" key learn only
                    // that a save finished.
                    setFragmentResult("UPDATE_DURATION", Bundle())
                    dismissAllowingStateLoss()
                }
            }

            launch {
                visitTypesViewModel.loadingFlow.collect {
                    binding.refreshLayout.isRefreshing = it
                }
            }

            launch {
                // Errors arrive as string resource ids; the spinner is stopped so a failed load
                // does not leave it running.
                visitTypesViewModel.errorFlow.collect { errorResId ->
                    binding.refreshLayout.isRefreshing = false

                    SnackbarFactory.makeFailureSnackbarBuilder(
                        binding.confirmButton,
                        errorResId
                    ).show()
                }
            }

            launch {
                visitTypesViewModel.initialVisitTypeNameFlow
                    .collect { initialVisitTypeName ->
                        binding.header.currentValue.text = initialVisitTypeName
                    }
            }

            launch { init() }
        }
    }

    private fun init() {
        lifecycleScope.launch {
            visitTypesViewModel.init(navArgs.visitId)
        }
    }

    /**
     * Group order on screen follows the map's iteration order; each group adds one label view and
     * then one radio button per type.
     */
    private fun showAttributes(groupedVisitTypes: Map<VisitTypeGroup, List<VisitTypeUiDto>>) {
        binding.errorContainer.root.visibility = View.GONE
        binding.dataContainer.visibility = View.VISIBLE

        groupedVisitTypes.forEach { (group, visitTypes) ->
            val groupLabel = getString(
                when (group) {
                    VisitTypeGroup.AUTHORIZATION -> {
                        R.string.visit_type_group_authorization
                    }

                    VisitTypeGroup.RATE_TABLE -> R.string.visit_type_group_rate_table
                    VisitTypeGroup.OTHERS -> R.string.visit_type_group_others
                }
            )

            val labelTextView = TextView(requireContext()).apply {
                text = groupLabel
                setTextColor(requireContext().fetchSystemColor(android.R.attr.textColorPrimary))
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
                // setPadding takes raw pixels, so these 8s are not scaled by screen density.
                setPadding(0, 8, 0, 8)
            }

            binding.radioGroup.addView(labelTextView)

            visitTypes.forEach { type ->
                val radioButton = OfficeRadioButtonFactory.createRadioButton(requireContext()) {
                    // The checked-change listener reads this tag back to get the visit type id.
                    tag = type.id
                    text = type.text
                    // Each redraw restores the selection state supplied by the view model.
                    isChecked = type.isSelected
                }

                binding.radioGroup.addView(radioButton)
            }
        }
    }
}
