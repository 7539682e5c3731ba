/*
 * Handles loaded note details. A null value shows the not-found dialog, if there is one, and stops
 * there. A note is passed to the edit view model's initForEditing, and then the negative button is
 * shown.
 */
package com.lanvalio.office.ui.notes

import androidx.core.view.isVisible
import com.selsano.core.model.office.network.NoteDetails
import kotlinx.coroutines.flow.FlowCollector

internal class NoteDetailsFlowCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<NoteDetails?> {
    override suspend fun emit(value: NoteDetails?) {
        if (value == null) {
            fragment.noteNotFoundDialog?.showDialog()
            return
        }
        fragment.noteEditViewModel.initForEditing(value)
        fragment.binding.editNoteNegativeButton.isVisible = true
    }
}
