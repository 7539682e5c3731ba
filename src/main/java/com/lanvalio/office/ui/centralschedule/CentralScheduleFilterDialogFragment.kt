package com.lanvalio.office.ui.centralschedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogScheduleVisitsFilterBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

/**
 * Bottom sheet for picking central schedule filters. Status filters (open, filled, cancelled) and
 * missed check-in/out filters are kept mutually exclusive, and Apply is enabled only when the
 * selection differs from the filters active on open.
 */
@AndroidEntryPoint
class CentralScheduleFilterDialogFragment :
    Hilt_CentralScheduleFilterDialogFragment<DialogScheduleVisitsFilterBinding>() {

    // Scoped to the central schedule nav graph so the active filters are shared
    private val vM: CentralScheduleViewModel by hiltNavGraphViewModels(R.id.fragment_central_schedule)
    private lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Add sticky button
        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)

        // Configure sticky button
        stickyButtonPrimaryBinding.root.apply {
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
            setText(context.getString(R.string.schedule_visits_action_apply_filters))
            // Starts disabled because nothing has changed yet. Only the checkbox listeners enable
            // it, once getFilters() differs from the initial set.
            isEnabled = false
            setOnClickListener {
                applyFilters()
            }
        }

        return dialog
    }

    private fun applyFilters() {
        val selectedFilters = getFilters()
        vM.updateFilters(selectedFilters)
        // Dismisses even if the fragment state was already saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    /**
     * Rebuilds the selection from the checkboxes each time it is called. It returns an empty set
     * when nothing is checked.
     */
    private fun getFilters(): Set<CentralScheduleVisitFilter> {
        val selectedFilters = mutableSetOf<CentralScheduleVisitFilter>()
        if (binding.cancelled.isChecked) {
            selectedFilters.add(CentralScheduleVisitFilter.CANCELLED)
        }
        if (binding.filled.isChecked) {
            selectedFilters.add(CentralScheduleVisitFilter.FILLED)
        }
        if (binding.open.isChecked) {
            selectedFilters.add(CentralScheduleVisitFilter.OPEN)
        }

        val isCheckInChecked = binding.missedCheckIn.isChecked
        val isCheckOutChecked = binding.missedCheckOut.isChecked

        // Same result as adding each missed filter independently when its box is checked.
        if (isCheckInChecked && isCheckOutChecked) {
            // Both checked -> Add both filters
            selectedFilters.add(CentralScheduleVisitFilter.MISSED_CHECK_IN)
            selectedFilters.add(CentralScheduleVisitFilter.MISSED_CHECK_OUT)
        } else if (isCheckInChecked) {
            // Only Check-In checked
            selectedFilters.add(CentralScheduleVisitFilter.MISSED_CHECK_IN)
        } else if (isCheckOutChecked) {
            // Only Check-Out checked
            selectedFilters.add(CentralScheduleVisitFilter.MISSED_CHECK_OUT)
        }

        return selectedFilters
    }

    private fun setupHeader(initialFiltersState: List<CentralScheduleVisitFilter>) {
        with(binding.header) {
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            label.text = getString(R.string.schedule_visits_filter_label)

            // Show container and add current value
            currentValueContainer.visibility = View.VISIBLE

            // Get the current applied filters
            val currentFilters = initialFiltersState

            // Set the appropriate current value text using helper
            val currentValueText = when (currentFilters.size) {
                0 -> getString(R.string.schedule_visits_filter_current_value_all)
                1 -> {
                    val filterName = getString(CentralScheduleFilterHelper.getFilterNameRes(currentFilters[0]))
                    getString(R.string.schedule_visits_filter_current_value_one, filterName)
                }
                2 -> {
                    val filter1Name = getString(CentralScheduleFilterHelper.getFilterNameRes(currentFilters[0]))
                    val filter2Name = getString(CentralScheduleFilterHelper.getFilterNameRes(currentFilters[1]))
                    getString(R.string.schedule_visits_filter_current_value_two, filter1Name, filter2Name)
                }
                3 -> getString(R.string.schedule_visits_filter_current_value_all)
                else -> null
            }

            currentValueText?.let {
                currentValue.setText(it)
            }
        }
    }

    private fun setupCheckboxListener(
        checkbox: MaterialCheckBox,
        initialFiltersState: Set<CentralScheduleVisitFilter>,
    ) {
        // Checking a status clears both missed boxes. Their listeners then run with isChecked
        // false, so they don't clear statuses back and no loop occurs.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            // Missed check-in and check-out cannot be combined with statuses
            if (isChecked) {
                binding.missedCheckIn.isChecked = false
                binding.missedCheckOut.isChecked = false
            }

            val selectedFilters = getFilters()
            // Set comparison ignores order, so restoring the original selection disables Apply
            // again.
            stickyButtonPrimaryBinding.root.isEnabled = selectedFilters != initialFiltersState
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Snapshot taken once when the view is created. Every enabled-state check compares against
        // it, not against later values in the view model.
        val initialFiltersState = vM.activeFilters

        with(binding) {
            centralScheduleFilterOptionsContainer.visibility = View.VISIBLE

            // Set initial checkbox states based on current filters
            initialFiltersState.forEach { filter ->
                when (filter) {
                    CentralScheduleVisitFilter.CANCELLED -> cancelled.isChecked = true
                    CentralScheduleVisitFilter.FILLED -> filled.isChecked = true
                    CentralScheduleVisitFilter.OPEN -> open.isChecked = true
                    CentralScheduleVisitFilter.MISSED_CHECK_IN -> missedCheckIn.isChecked = true
                    CentralScheduleVisitFilter.MISSED_CHECK_OUT -> missedCheckOut.isChecked = true
                }
            }

            // Add listeners to update sticky button enabled state when filters change
            setupCheckboxListener(cancelled, initialFiltersState)
            setupCheckboxListener(open, initialFiltersState)
            setupCheckboxListener(filled, initialFiltersState)

            // Listeners for Check-In/Out to handle exclusivity
            missedCheckIn.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Mirror of the status listener: a missed filter excludes every status filter.
                    open.isChecked = false
                    filled.isChecked = false
                    cancelled.isChecked = false
                }
                val selectedFilters = getFilters()
                stickyButtonPrimaryBinding.root.isEnabled = selectedFilters != initialFiltersState
            }

            missedCheckOut.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    open.isChecked = false
                    filled.isChecked = false
                    cancelled.isChecked = false
                }
                val selectedFilters = getFilters()
                stickyButtonPrimaryBinding.root.isEnabled = selectedFilters != initialFiltersState
            }
        }

        // A list is needed for the indexed access in the header text.
        setupHeader(initialFiltersState.toList())
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogScheduleVisitsFilterBinding
        get() = DialogScheduleVisitsFilterBinding::inflate
}
