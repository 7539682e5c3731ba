package com.lanvalio.office.ui.notes

import com.lanvalio.office.model.consts.notes.NoteEditError
import kotlinx.coroutines.flow.FlowCollector

internal class NoteEditErrorCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<NoteEditError> {
    override suspend fun emit(value: NoteEditError) {
        // Exhaustive over NoteEditError, so a new constant needs a branch here; each null dialog
        // is skipped silently.
        when (value) {
            NoteEditError.MISSING_DATA -> fragment.missingDataDialog?.showDialog()
            NoteEditError.BAD_DATA -> fragment.badDataDialog?.showDialog()
            NoteEditError.REQUIRED_FIELDS_MISSING -> fragment.requiredFieldsDialog?.showDialog()
            NoteEditError.CREATE_FAILED, NoteEditError.EDIT_FAILED -> fragment.failureDialog?.showDialog()
        }
    }
}

// The error flow is a SharedFlow, so this suspends until the calling scope is cancelled.
internal suspend fun NoteEditFragment.collectNoteEditErrors() {
    // Each emitted error goes to a collector bound to this fragment.
    noteEditViewModel.errorFlow.collect(
        NoteEditErrorCollector(this)
    )
}
