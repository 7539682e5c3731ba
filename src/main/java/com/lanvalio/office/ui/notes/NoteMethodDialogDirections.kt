/*
 * Exposes the edit note graph's global navigation actions under this dialog's name, so code
 * navigating from the dialog can build NavDirections without referring to the graph class. Each
 * function only forwards its arguments unchanged to the matching EditNoteGraphDirections function.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.EditNoteGraphDirections

/**
 * The private constructor prevents instances, so callers can only use the companion functions.
 */
class NoteMethodDialogDirections private constructor() {
  /**
   * focusComments defaults to false here, so callers opening note details may omit it.
   */
  companion object {
    /**
     * Delegates to [EditNoteGraphDirections.actionGlobalNoteDetailsFragment]
     */
    fun actionGlobalNoteDetailsFragment(
        noteId: String,
        focusComments: Boolean = false,
    ): NavDirections =
        EditNoteGraphDirections.actionGlobalNoteDetailsFragment(noteId, focusComments)

    /**
     * Delegates to [EditNoteGraphDirections.actionGlobalContactsDialog]
     */
    fun actionGlobalContactsDialog(
        usecase: ContactsUsecase,
        id: String,
        ovmCgId: String?,
    ): NavDirections =
        EditNoteGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    /**
     * Delegates to [EditNoteGraphDirections.actionGlobalChatFragment]
     */
    fun actionGlobalChatFragment(
        roomId: String,
        title: String?,
    ): NavDirections =
        EditNoteGraphDirections.actionGlobalChatFragment(roomId, title)

    /**
     * Delegates to [EditNoteGraphDirections.actionGlobalUnicomFragment]
     */
    fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
      EditNoteGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
