/*
 * A dialog view model that picks how edits to a visit apply, to one occurrence or to the recurring
 * series, and records that choice together with the date the change takes effect. init must run
 * first: it stores the visit id, seeds both modification dates from the local editable copy's
 * start date, and decides the allowed edit mode by comparing that copy with the initial visit. The
 * check handlers then reset the modification date, showDatePicker emits the selectable date range,
 * and applyChanges writes type and date into the local copy and dismisses the dialog. All state
 * sits under keys in the SavedStateHandle.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.dto.visits.editing.VisitDatesOfChange
import com.lanvalio.office.repository.visits.edit.VisitDateOfChangeUtil
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.edit.VisitRecurrencesDateOfChangeUtil
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EditRecurringVisitsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    /**
     * Keys under which the wrappers below keep their values in the SavedStateHandle; each key must
     * stay unique.
     */
    companion object {
        private const val VISIT_RECURRENCE_EDIT_TYPE: String = "VISIT_RECURRENCE_EDIT_TYPE"
        private const val INITIAL_MODIFICATION_DATE: String = "INITIAL_MODIFICATION_DATE"
        private const val MODIFICATION_DATE: String = "MODIFICATION_DATE"
        private const val VISIT_RECURRENCE_TYPE: String = "VISIT_RECURRENCE_TYPE"
    }

    override val TAG: String
        get() = this::class.java.simpleName

    val visitRecurrenceEditModeState =
        SavedStateHandleWrapper<VisitRecurrenceEditMode>(savedStateHandle, VISIT_RECURRENCE_EDIT_TYPE)

    val initialModificationDateState =
        SavedStateHandleWrapper<LocalDate>(savedStateHandle, INITIAL_MODIFICATION_DATE)

    /**
     * Nullable because onSingleVisitChecked copies initialModificationDateState.value, which stays
     * unset when the visit has no start date.
     */
    val modificationDateState = SavedStateHandleWrapper<LocalDate?>(savedStateHandle, MODIFICATION_DATE)

    val visitRecurrenceTypeState =
        SavedStateHandleWrapper<String>(savedStateHandle, VISIT_RECURRENCE_TYPE)

    /**
     * No replay and no buffer, so emit suspends until collectors take the value, and a range
     * emitted while nothing collects is lost.
     */
    private val _datesOfChangeFlow = MutableSharedFlow<VisitDatesOfChange>()
    val datesOfChangeFlow: SharedFlow<VisitDatesOfChange> = _datesOfChangeFlow.asSharedFlow()

    fun init(visitId: String) {
        // Stored before launching because applyChanges and showDatePicker call requireValue on it.
        visitIdState.set(visitId)

        viewModelScope.launch {
            val initialVisit: EditableVisitDto? =
                visitEditingRepository.getInitialEditableVisit(visitId).getOrNull()

            // Without a local copy the method returns here, leaving the dates and the edit mode
            // unset.
            val visit = visitEditingRepository.getEditableVisit(visitId).getOrNull() ?: run {
                appLogger.e(TAG, "Something went wrong, local editable visit == null")
                return@launch
            }
            // Dates are only seeded when a start date exists; onMultiVisitChecked calls
            // requireValue on the initial date and so depends on this.
            visit.startDate?.let { startDate: LocalDate ->
                initialModificationDateState.set(startDate)
                modificationDateState.set(startDate)
            }

            // Without an initial visit there is nothing to compare against, so the edit mode stays
            // unset.
            if (initialVisit != null) {
                initEditMode(visit, initialVisit)
            }
        }
    }

    /**
     * Once the single-only guard passes, a changed repeat behavior allows only a series edit, a
     * changed start date allows only a single edit, and otherwise both are offered. Example: a
     * recurring visit whose start date is today falls before tomorrow and gets SINGLE_ONLY.
     */
    private fun initEditMode(visit: EditableVisitDto, initialVisitDto: EditableVisitDto) {
        val isRecurring: Boolean = initialVisitDto.repeatBehavior != null

        // Non-recurring visits, and visits starting before tomorrow, can only be edited as a single visit.
        val tomorrow: LocalDate = LocalDate.now().plusDays(1)
        if (!isRecurring || (visit.startDate != null && visit.startDate!!.isBefore(tomorrow))) {
            visitRecurrenceEditModeState.set(VisitRecurrenceEditMode.SINGLE_ONLY)
            return
        }

        if (initialVisitDto.repeatBehavior != visit.repeatBehavior) {
            visitRecurrenceEditModeState.set(VisitRecurrenceEditMode.RECURRING_ONLY)
        } else if (initialVisitDto.startDate != visit.startDate) {
            visitRecurrenceEditModeState.set(VisitRecurrenceEditMode.SINGLE_ONLY)
        } else {
            visitRecurrenceEditModeState.set(VisitRecurrenceEditMode.BOTH)
        }
    }

    fun updateModificationDate(modificationDate: LocalDate) {
        modificationDateState.set(modificationDate)
    }

    /**
     * If the initial date is today, the series change starts the next day; any other initial date
     * is used unchanged.
     */
    fun onMultiVisitChecked() {
        visitRecurrenceTypeState.set("MULTI")
        val today: LocalDate = LocalDate.now()
        val initialModificationDate = initialModificationDateState.requireValue()
        if (today.isEqual(initialModificationDate)) {
            val nextDayAfterModificationDate = initialModificationDate.plusDays(1)
            modificationDateState.set(nextDayAfterModificationDate)
        } else {
            modificationDateState.set(initialModificationDate)
        }
    }

    fun onSingleVisitChecked() {
        visitRecurrenceTypeState.set("SINGLE")
        // Restores the start date seeded by init, discarding any date chosen earlier.
        modificationDateState.set(initialModificationDateState.value)
    }

    /**
     * If the local copy is missing, only the withContext block returns, so the dialog is still
     * dismissed without saving.
     */
    fun applyChanges() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val visitId: String = visitIdState.requireValue()
                val visit = visitEditingRepository.getEditableVisit(visitId).getOrNull()
                    ?: run {
                        appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                        return@withContext
                    }

                // Either value may still be null if the user never checked an option.
                visit.visitRecurrence = visitRecurrenceTypeState.value
                visit.modificationDate = modificationDateState.value
                visitEditingRepository.insertVisit(visit)
            }
            dismissDialogState.set(true)
        }
    }

    fun showDatePicker() {
        viewModelScope.launch {
            val visitId: String = visitIdState.requireValue()
            val visit =
                visitEditingRepository.getEditableVisit(visitId).getOrNull() ?: run {
                    appLogger.e(TAG, "Error: unable to show date picker, visit == null")
                    return@launch
                }

            val visitModificationEndDate = VisitDateOfChangeUtil(visit).getVisitEndDateOfChange()
            // The range starts one day before the date given by VisitRecurrencesDateOfChangeUtil
            // and ends at the date from VisitDateOfChangeUtil.
            val startDateOfRecurringChange =
                VisitRecurrencesDateOfChangeUtil(visit).getStartDateOfChanges().minusDays(1)

            val datesOfChange: VisitDatesOfChange =
                VisitDatesOfChange(startDateOfRecurringChange, visitModificationEndDate)
            _datesOfChangeFlow.emit(datesOfChange)
        }
    }
}
