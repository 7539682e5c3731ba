/*
 * Passes each saved note from resultFlow to NoteDetailsResultCollector, which handles navigation.
 */
package com.lanvalio.office.ui.notes

internal suspend fun NoteEditFragment.collectNoteResult() {
    noteEditViewModel.resultFlow
        .collect(NoteDetailsResultCollector(this))
}
