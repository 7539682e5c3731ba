/*
 * Gives the reporter dialog the same four global edit-note graph actions, each forwarded unchanged
 * to the graph's directions. The private constructor leaves only the companion functions usable.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.EditNoteGraphDirections

class NoteReporterDialogDirections private constructor() {
  companion object {
    /**
     * focusComments defaults to false, so note details open without comments focused unless true
     * is passed.
     */
    fun actionGlobalNoteDetailsFragment(noteId: String, focusComments: Boolean = false): NavDirections =
        EditNoteGraphDirections.actionGlobalNoteDetailsFragment(noteId, focusComments)

    /**
     * ovmCgId may be null and is passed through as is.
     */
    fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = EditNoteGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        EditNoteGraphDirections.actionGlobalChatFragment(roomId, title)

    fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        EditNoteGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
