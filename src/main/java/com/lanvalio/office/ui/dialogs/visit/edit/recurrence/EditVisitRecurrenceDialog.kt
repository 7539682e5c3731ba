/*
 * A bottom-sheet dialog that lets the user choose whether a visit change applies to a single visit
 * or to the recurring visits, then confirms it. Taps are forwarded to
 * EditRecurringVisitsViewModel, and its state flows drive the labels, the date field and which
 * radio option stays enabled. The date picker wrapper sends picked dates back into that view
 * model, whose modification-date state then refills the date field. When the view model emits a
 * dismiss value, the editing screen's shared view model is notified and revalidated before the
 * dialog closes.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogEditRecurringVisitsBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ui.dialogs.MaterialDatePickerWrapper
import com.lanvalio.office.ui.visits.editing.VisitEditingViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.selsano.core.designsystem.R as DesignSystemR

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditVisitRecurrenceDialog :
    Hilt_EditVisitRecurrenceDialog<DialogEditRecurringVisitsBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogEditRecurringVisitsBinding = DialogEditRecurringVisitsBinding::inflate

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    /**
     * This view model is scoped to the visitEditingFragment navigation graph, so it is the same
     * instance the editing screen uses; results reach that screen only through this reference.
     */
    private val visitEditingViewModel: VisitEditingViewModel by hiltNavGraphViewModels(R.id.visitEditingFragment)
    /**
     * This view model is scoped to this dialog alone and holds the recurrence choice and the
     * modification date.
     */
    private val vM: EditRecurringVisitsViewModel by viewModels()
    /**
     * It is assigned in onCreateDialog, which runs before onViewCreated, so populateUi can
     * configure the button safely.
     */
    private lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    /**
     * It is lazy because organizationPreferences is injected only after the fragment attaches.
     * Building the wrapper when the dialog is constructed would read an uninitialised lateinit.
     */
    private val datePickerDialog by lazy { MaterialDatePickerWrapper(this, organizationPreferences.getPreferences()) }
    private val args by navArgs<EditVisitRecurrenceDialogArgs>()
    /**
     * This one formatter is shared by the single-visit radio label and the date field, so both
     * show dates the same way.
     */
    internal val dateFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        stickyButtonPrimaryBinding =
            ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)

        // The confirm button is attached to the dialog here instead of being inflated with the
        // main binding.
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model receives the visit id before any collector starts, so the first emitted
        // states belong to this visit.
        vM.init(visitId = args.visitId)
        populateUi()
        initFlows()
    }

    private fun populateUi() {
        with(binding.header) {
            currentValueContainer.isVisible = true
            currentValue.isVisible = false

            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Any checked id other than singleVisit is treated as the recurring choice. That choice
        // shows the date field and tells the view model that multiple visits are selected.
        binding.options.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.singleVisit.id) {
                binding.dateField.isVisible = false
                vM.onSingleVisitChecked()
            } else {
                binding.dateField.isVisible = true
                vM.onMultiVisitChecked()
            }
        }

        // A tap only asks the view model for the picker. The picker itself opens in the
        // datesOfChangeFlow collector below.
        binding.dateField.editText?.setOnClickListener {
            vM.showDatePicker()
        }

        // Sticky confirm button setup
        stickyButtonPrimaryBinding.root.setText(R.string.action_confirm_changes)
        stickyButtonPrimaryBinding.root.setIconResource(DesignSystemR.drawable.fa_check_solid)
        stickyButtonPrimaryBinding.root.setOnClickListener {
            vM.applyChanges()
        }
    }

    private fun initFlows() {
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // This uses collect rather than collectLatest, so each emission opens the picker.
                // The current modification date is passed as the preselected date.
                vM.datesOfChangeFlow.collect { datesOfChange ->
                    datePickerDialog.show(
                        date = vM.modificationDateState.value,
                        visitDatesOfChange = datesOfChange
                    )
                }
            }
            launch {
                vM.initialModificationDateState.stateFlow.collectLatest {
                    // A null value means the initial date is not known yet, so the radio label
                    // keeps its layout text.
                    if (it == null) return@collectLatest
                    binding.singleVisit.text = getString(
                        R.string.visit_recurrence_single_visit_radio_text,
                        it.format(dateFormatter)
                    )
                }
            }
            launch {
                vM.modificationDateState.stateFlow.collectLatest {
                    if (it == null) return@collectLatest
                    binding.dateField.editText?.setText(it.format(dateFormatter))
                }
            }

            launch {
                // Any non-null value closes the dialog. The parent is told that the value changed
                // and is validated before the dialog is dismissed.
                vM.dismissDialogState.stateFlow.collectLatest {
                    if (it == null) return@collectLatest
                    visitEditingViewModel.onValueUpdated()
                    visitEditingViewModel.validate()
                    dismissAllowingStateLoss()
                }
            }
            launch {
                // Only the two restricted modes disable an option. Every other value falls back to
                // the default mode.
                vM.visitRecurrenceEditModeState.stateFlow.collectLatest { mode ->
                    when (mode) {
                        VisitRecurrenceEditMode.SINGLE_ONLY -> editSingleVisitMode()
                        VisitRecurrenceEditMode.RECURRING_ONLY -> editRecurringVisitsMode()
                        else -> defaultRecurrenceMode()
                    }
                }
            }

            launch {
                // A picked date goes to the view model, which emits it on modificationDateState;
                // the collector above then writes it into the date field.
                datePickerDialog.selectedDateFlow.collectLatest { selectedDate ->
                    vM.updateModificationDate(selectedDate)
                }
            }
        }
    }

    private fun defaultRecurrenceMode() {
        with(binding) {
            // Checking a button inside the radio group fires the options listener, so this also
            // hides the date field and calls onSingleVisitChecked.
            singleVisit.isChecked = true
            header.label.text = getString(R.string.visit_recurrence_both_title)
            header.currentValueLabel.text =
                getString(R.string.visit_recurrence_both_message)
        }
    }

    private fun editRecurringVisitsMode() {
        with(binding) {
            recurringVisits.isChecked = true

            // The single-visit option is unchecked, disabled and drawn at half opacity so the user
            // cannot switch away from recurring edits.
            singleVisit.isChecked = false
            singleVisit.isEnabled = false
            singleVisit.alpha = .5f

            header.label.text = getString(R.string.visit_recurrence_recurring_title)

            header.currentValueLabel.text =
                getString(R.string.visit_recurrence_recurring_message)
        }
    }

    private fun editSingleVisitMode() {
        with(binding) {
            singleVisit.isChecked = true

            // The recurring option is locked in the same way, leaving only the single-visit edit
            // available.
            recurringVisits.isChecked = false
            recurringVisits.isEnabled = false
            recurringVisits.alpha = .5f

            header.label.text = getString(R.string.visit_recurrence_single_title)

            header.currentValueLabel.text =
                getString(R.string.visit_recurrence_single_message)
        }
    }
}
