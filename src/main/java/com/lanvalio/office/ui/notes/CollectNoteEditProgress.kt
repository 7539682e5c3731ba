/*
 * Passes edit progress values to NoteEditProgressCollector, which toggles this fragment's progress
 * bar.
 */
package com.lanvalio.office.ui.notes

internal suspend fun NoteEditFragment.collectNoteEditProgress() {
    noteEditViewModel.progress
        .collect(NoteEditProgressCollector(this))
}
