/*
 * Sets notes progress on editNoteProgressBar, the bar NoteEditProgressCollector also sets, so
 * whichever emits last decides visibility.
 */
package com.lanvalio.office.ui.notes

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class NotesProgressCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.editNoteProgressBar
            .isVisible = value
    }
}
