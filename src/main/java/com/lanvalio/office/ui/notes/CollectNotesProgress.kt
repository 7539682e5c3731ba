/*
 * Passes notes progress to NotesProgressCollector, which shares the edit progress bar.
 */
package com.lanvalio.office.ui.notes

internal suspend fun NoteEditFragment.collectNotesProgress() {
    notesViewModel.progress
        .collect(NotesProgressCollector(this))
}
