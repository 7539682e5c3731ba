/*
 * Passes each value of the edit view model's noteFlow to NoteEditDtoCollector.
 */
package com.lanvalio.office.ui.notes

internal suspend fun NoteEditFragment.collectNoteEditDto() {
    noteEditViewModel.noteFlow
        .collect(NoteEditDtoCollector(this))
}
