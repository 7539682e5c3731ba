/*
 * Holds the visit's shift recurrences in a map keyed by id. init fills it with copies that all
 * start enabled and checked, and the UI toggles them through updateShiftCheckedState. performApply
 * shows the loading state and disables every shift, publishing them on visitRecurrenceFlow. It
 * then sends the checked shifts to the repository and re-enables them only if the call fails.
 * Before init, shifts is null, so the getters return null and updates do nothing.
 */
package com.selsano.client.ui.visits.screens.respond.apply

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.model.network.responses.visits.VisitRecurrence
import com.selsano.client.repository.visits.VisitRespondRepository
import com.selsano.client.ui.visits.screens.respond.VisitRespondViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VisitApplyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitRespondRepository: VisitRespondRepository
) : VisitRespondViewModel(savedStateHandle, visitRespondRepository)
{
    /**
     * If two recurrences share an id, associateBy keeps only the last one.
     */
    private var shifts: MutableMap<String, VisitRecurrence>? = null

    /**
     * This flow has no replay, so a list emitted while no collector is active is lost.
     */
    private val _visitRecurrenceFlow = MutableSharedFlow<ArrayList<VisitRecurrence>>()
    val visitRecurrenceFlow: SharedFlow<ArrayList<VisitRecurrence>> = _visitRecurrenceFlow.asSharedFlow()

    fun updateShiftCheckedState(
        visitRecurrence: VisitRecurrence,
        isChecked: Boolean
    )
    {
        visitRecurrence.isChecked = isChecked
        // The passed object is changed even when shifts is null. The put replaces any entry with
        // the same id.
        shifts?.put(visitRecurrence.id, visitRecurrence)
    }

    // Rebuilds every shift as a copy with the given enabled state, keeping its checked state, then publishes the list
    private suspend fun updateSelectedShiftsState(isEnabled: Boolean)
    {
        withContext(Dispatchers.IO)
        {
            shifts = shifts?.values?.map()
            {
                it.copy().apply()
                {
                    this.isEnabled = isEnabled
                    // Here it is the old shift, so its checked state carries into the copy.
                    this.isChecked = it.isChecked
                }
            }?.associateBy({it.id}, {it})?.toMutableMap()
        }

        _visitRecurrenceFlow.emit(ArrayList(shifts?.values ?: emptyList()))
    }

    fun init(visit: Visit)
    {
        shifts = visit.visitDetails.shiftRecurrences?.map()
        {
            it.copy().apply()
            {
                isEnabled = true
                isChecked = true
            }
        }?.associateBy({it.id}, {it})?.toMutableMap()
    }

    /**
     * Gives null before init and an empty list when no shift is checked.
     */
    fun getSelectedShifts(): List<VisitRecurrence>? = shifts?.values?.filter { it.isChecked }

    fun getShifts(): List<VisitRecurrence>? = shifts?.values?.toList()

    fun performApply(jobId: String)
    {
        viewModelScope.launch()
        {
            loadingIndicatorStateManager.setLoading(true)

            // The rebuilt copies keep their checked state, so the selection read on the next line
            // is unchanged.
            updateSelectedShiftsState(false)

            val start = Instant.now()
            val result = visitRespondRepository.applyForVisit(jobId, getSelectedShifts())
            waitMinimumTimeAndPost(start, result)

            // After a success the shifts stay disabled.
            if(result.isFailure) updateSelectedShiftsState(true)

            loadingIndicatorStateManager.setLoading(false)
        }
    }
}
