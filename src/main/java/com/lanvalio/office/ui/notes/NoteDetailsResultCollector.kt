/*
 * Handles a saved note. It first updates the notes view model's details cache with that note. It
 * then navigates through the global action to the note details screen for the note's id, always
 * passing false as the second argument.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.fragment.findNavController
import com.selsano.core.model.office.network.NoteDetails
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.EditNoteGraphDirections
import kotlinx.coroutines.flow.FlowCollector

internal class NoteDetailsResultCollector(
    private val fragment: NoteEditFragment,
) : FlowCollector<NoteDetails> {
    override suspend fun emit(value: NoteDetails) {
        fragment.notesViewModel.updateNoteDetailsCache(value)
        EditNoteGraphDirections
            .actionGlobalNoteDetailsFragment(
                value.id,
                false,
            ).navigateWith(fragment.findNavController())
    }
}
