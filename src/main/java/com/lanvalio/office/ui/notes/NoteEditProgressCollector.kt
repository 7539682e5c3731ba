/*
 * Shows the edit progress bar on true and hides it on false. NotesProgressCollector writes to the
 * same bar.
 */
package com.lanvalio.office.ui.notes

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class NoteEditProgressCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.editNoteProgressBar
            .isVisible = value
    }
}
