/*
 * Sends each emitted NoteEditDto, unchanged, to the fragment's populateNote, once per emission and
 * in the order received.
 */
package com.lanvalio.office.ui.notes

import com.lanvalio.office.model.dto.notes.NoteEditDto
import kotlinx.coroutines.flow.FlowCollector

internal class NoteEditDtoCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<NoteEditDto> {
    override suspend fun emit(value: NoteEditDto) {
        fragment.populateNote(value)
    }
}
