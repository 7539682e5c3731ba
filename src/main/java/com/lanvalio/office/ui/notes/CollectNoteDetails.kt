/*
 * Passes each note details value from the notes view model to NoteDetailsFlowCollector.
 */
package com.lanvalio.office.ui.notes

internal suspend fun NoteEditFragment.collectNoteDetails() {
    notesViewModel.noteDetails
        .collect(NoteDetailsFlowCollector(this))
}
