/*
 * Builds the navigation actions that leave the note edit screen. Five actions take no parameters
 * and open its method, category, text, reporter and related-to dialogs. Four global actions pass
 * their arguments on to EditNoteGraphDirections. Each call returns a fresh NavDirections for a
 * NavController to navigate with, and the class itself holds no state.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.EditNoteGraphDirections
import com.lanvalio.feature.office.R

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "UNUSED_ANONYMOUS_PARAMETER"
)
/**
 * The private constructor makes the companion functions the only entry point.
 */
class NoteEditFragmentDirections private constructor() {
    companion object {
        /**
         * Each dialog action carries only its resource id, so the destination receives no
         * arguments.
         */
        fun actionEditNoteFragmentToNotesMethodDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editNoteFragment_to_notesMethodDialog)

        fun actionEditNoteFragmentToNotesCategoryDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editNoteFragment_to_notesCategoryDialog)

        fun actionEditNoteFragmentToNoteTextDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editNoteFragment_to_noteTextDialog)

        fun actionEditNoteFragmentToNoteReporterDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editNoteFragment_to_noteReporterDialog)

        fun actionEditNoteFragmentToNoteRelatedToDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editNoteFragment_to_noteRelatedToDialog)

        /**
         * focusComments defaults to false, so callers that only know the note id open the details
         * screen without focusing its comments.
         */
        fun actionGlobalNoteDetailsFragment(
            noteId: String,
            focusComments: Boolean = false
        ): NavDirections = EditNoteGraphDirections.actionGlobalNoteDetailsFragment(noteId, focusComments)

        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections = EditNoteGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            EditNoteGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            EditNoteGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }
}
