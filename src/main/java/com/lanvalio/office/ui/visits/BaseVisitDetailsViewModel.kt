/*
 * Base ViewModel for visit detail screens that read and change a locally stored editable copy of
 * one visit through VisitEditingRepository. The copy is looked up by the visit id kept in
 * SavedStateHandle, so that id must be present before any helper is called. The update helpers
 * switch to the IO dispatcher, load the copy and let the caller mutate it in place, then write it
 * back with insertVisit. The read helpers hand back the copy, or do nothing or return null when it
 * cannot be loaded. Subclasses supply TAG for log output.
 */
package com.lanvalio.office.ui.visits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.util.SavedStateHandleWrapper

import core.common.logger.appLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseVisitDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val visitEditingRepository: VisitEditingRepository,
) : ViewModel() {
    // ------------------------------------------------------------------------
    // ABSTRACT PROPERTY
    // ------------------------------------------------------------------------

    abstract val TAG: String

    // ------------------------------------------------------------------------
    // PUBLIC PROPERTY
    // ------------------------------------------------------------------------

    val visitIdState = SavedStateHandleWrapper<String>(savedStateHandle, VISIT_ID)
    /**
     * Kept in the SavedStateHandle under its own key, so the flag lives alongside the visit id
     * rather than in a plain field.
     */
    val dismissDialogState = SavedStateHandleWrapper<Boolean>(savedStateHandle, "dismiss_dialog")

    // ------------------------------------------------------------------------
    // HELPER METHODS
    // ------------------------------------------------------------------------

    suspend fun updateVisit(predicate: (EditableVisitDto) -> Unit): Unit =
        withContext(Dispatchers.IO) {
            val visitLocalId = visitIdState.requireValue()
            // getOrNull makes a failed lookup and a missing copy take the same null branch below.
            val currentlyEditedVisit = visitEditingRepository.getEditableVisit(visitLocalId).getOrNull()

            if (currentlyEditedVisit == null) {
                appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
            } else {
                // The predicate's return value is ignored, so it must change the DTO in place. Its
                // changes only persist through the insertVisit call that follows.
                predicate.invoke(currentlyEditedVisit)
                visitEditingRepository.insertVisit(currentlyEditedVisit)
            }
        }

    suspend fun updateBilling(predicate: (Billing) -> Unit): Unit =
        withContext(Dispatchers.IO) {
            val visitLocalId = visitIdState.requireValue()
            val currentlyEditedVisit = visitEditingRepository.getEditableVisit(visitLocalId).getOrNull()

            if (currentlyEditedVisit == null) {
                appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
            } else {
                // If the visit has no billing, a new Billing with a default Rate is made, so the
                // predicate always receives a non-null object. The reassignment below attaches
                // that new object to the visit before it is saved.
                val currentBilling = currentlyEditedVisit.billing ?: Billing(rate = Billing.Rate())

                predicate.invoke(currentBilling)
                currentlyEditedVisit.billing = currentBilling

                visitEditingRepository.insertVisit(currentlyEditedVisit)
            }
        }

    /**
     * Unlike the update helpers, this runs on the caller's dispatcher. The callback is simply
     * skipped when no copy can be loaded.
     */
    suspend fun getVisit(visitCallback: suspend (EditableVisitDto) -> Unit) {
        val visitLocalId = visitIdState.requireValue()
        visitEditingRepository.getEditableVisit(visitLocalId).getOrNull()?.let { currentVisitDto ->
            visitCallback.invoke(currentVisitDto)
        }
    }

    /**
     * Returns null both when the copy is missing and when the repository lookup fails.
     */
    suspend fun getVisitDto(): EditableVisitDto? {
        val visitLocalId = visitIdState.requireValue()
        return visitEditingRepository.getEditableVisit(visitLocalId).getOrNull()
    }

    // ------------------------------------------------------------------------
    // COMPANION OBJECT
    // ------------------------------------------------------------------------

    companion object {
        /**
         * Saved-state key shared by visitIdState and any navigation code that must set the same
         * argument.
         */
        private const val VISIT_ID = "visit_id"
    }
}
