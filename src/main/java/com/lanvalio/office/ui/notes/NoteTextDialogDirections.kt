/*
 * Exposes the edit-note graph's global navigation actions under this dialog's name, each
 * forwarding its arguments unchanged to EditNoteGraphDirections.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.EditNoteGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class NoteTextDialogDirections private constructor() {
  companion object {
    /**
     * focusComments defaults to false, so callers get plain note details unless they ask
     * otherwise.
     */
    fun actionGlobalNoteDetailsFragment(noteId: String, focusComments: Boolean = false):
        NavDirections = EditNoteGraphDirections.actionGlobalNoteDetailsFragment(noteId, focusComments)

    fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = EditNoteGraphDirections.actionGlobalContactsDialog(usecase, id,ovmCgId)

    fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        EditNoteGraphDirections.actionGlobalChatFragment(roomId, title)

    fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        EditNoteGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
