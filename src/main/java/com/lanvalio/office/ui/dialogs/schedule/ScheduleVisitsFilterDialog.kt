/*
 * Bottom-sheet filter for schedule visits by status. It reads the current status set from the
 * shared ScheduleViewModel, pre-checks the three boxes to match, and shows a summary of that set
 * in the header. Each checkbox change rebuilds the selection with getFilters and enables the
 * sticky apply button only when it differs from the starting set. Applying sends the selection to
 * the view model and dismisses. onCreateDialog must run before onViewCreated, because the checkbox
 * listeners use the sticky button binding created there.
 */
package com.lanvalio.office.ui.dialogs.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogScheduleVisitsFilterBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ui.components.factory.visit.editing.VisitStatusHelper
import com.lanvalio.office.ui.visits.schedule.ScheduleViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialog::class)
internal class ScheduleVisitsFilterDialog :
    Hilt_ScheduleVisitsFilterDialog<DialogScheduleVisitsFilterBinding>() {

    /**
     * Scoped to the schedule navigation graph, so this dialog reads and updates the same instance
     * as other destinations in that graph.
     */
    private val vm: ScheduleViewModel by hiltNavGraphViewModels(R.id.fragment_office_schedule)

    private lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogScheduleVisitsFilterBinding =
        DialogScheduleVisitsFilterBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)

        addStickyButton(dialog, stickyButtonPrimaryBinding.root)

        stickyButtonPrimaryBinding.root.apply {
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
            text = context.getString(R.string.schedule_visits_action_apply_filters)
            // Starts disabled because the selection equals the initial set until a box changes.
            isEnabled = false

            setOnClickListener { applyFilters() }
        }

        return dialog
    }

    private fun applyFilters() {
        val filters = getFilters()

        // When every box is unchecked, an empty set is passed on as it is.
        vm.updateFilters(requireContext(), filters)

        dismissAllowingStateLoss()
    }

    /**
     * Builds a fresh set from the three checkboxes on each call, so it reflects the current UI
     * state. For example, with only Open and Filled checked it gives {FILLED, OPEN}.
     */
    private fun getFilters(): MutableSet<VisitStatus> {
        val filters = mutableSetOf<VisitStatus>()

        if (binding.cancelled.isChecked) filters.add(VisitStatus.CANCELED)
        if (binding.filled.isChecked) filters.add(VisitStatus.FILLED)
        if (binding.open.isChecked) filters.add(VisitStatus.OPEN)

        return filters
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty set when the view model has no value yet, which leaves every box
        // unchecked.
        val initialFiltersState: MutableSet<VisitStatus> = vm.filtersState.value ?: mutableSetOf()
        initialFiltersState.forEach { status ->
            when (status) {
                VisitStatus.CANCELED -> binding.cancelled.isChecked = true
                VisitStatus.FILLED -> binding.filled.isChecked = true
                VisitStatus.OPEN -> binding.open.isChecked = true
            }
        }
        // Listeners are attached after the boxes are pre-checked, so restoring the initial state
        // does not trigger the enable check.
        setupCheckboxListener(binding.cancelled, initialFiltersState)
        setupCheckboxListener(binding.open, initialFiltersState)
        setupCheckboxListener(binding.filled, initialFiltersState)

        setupHeader(initialFiltersState.toList())
    }

    private fun setupHeader(initialFiltersState: List<VisitStatus>) {
        binding.header.apply {
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            label.text = getString(R.string.schedule_visits_filter_label)
            currentValueContainer.visibility = View.VISIBLE

            val currentValueText: String? =
                when (initialFiltersState.size) {
                    0 -> getString(R.string.schedule_visits_filter_current_value_all)
                    1 ->
                        getString(
                            R.string.schedule_visits_filter_current_value_one,
                            requireContext().getString(VisitStatusHelper.getVisitStatusNameRes(initialFiltersState[0]))
                        )
                    2 -> {
                        val statusesRes = VisitStatusHelper.getVisitStatusesNameRes(initialFiltersState)
                        getString(
                            R.string.schedule_visits_filter_current_value_two,
                            requireContext().getString(statusesRes[0]),
                            requireContext().getString(statusesRes[1])
                        )
                    }
                    3 ->
                        getString(R.string.schedule_visits_filter_current_value_all)
                    else -> {
                        null
                    }
                }
            if (currentValueText != null) currentValue.text = currentValueText
        }
    }

    private fun setupCheckboxListener(
        checkbox: MaterialCheckBox,
        initialFiltersState: Set<VisitStatus>
    ) {
        // Apply is only enabled while the selection differs from the initial one
        checkbox.setOnCheckedChangeListener { _, _ ->
            val filters = getFilters()

            // Set equality ignores order. Starting from {OPEN}, checking Filled gives {OPEN,
            // FILLED} and enables Apply, and unchecking it again restores equality and disables
            // it.
            stickyButtonPrimaryBinding.root.isEnabled = filters != initialFiltersState
        }
    }
}
