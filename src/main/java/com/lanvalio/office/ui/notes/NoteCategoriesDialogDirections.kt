/*
 * Gives the category dialog its own set of navigation actions, each of which hands its arguments
 * unchanged to the matching global action of the edit-note graph. Instances can't be made, so
 * callers use the companion functions.
 */
package com.lanvalio.office.ui.notes

import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.EditNoteGraphDirections

public class NoteCategoriesDialogDirections private constructor() {
  public companion object {
    /**
     * By default, focusComments is false, so callers that want the comments in focus must pass
     * true.
     */
    public fun actionGlobalNoteDetailsFragment(noteId: String, focusComments: Boolean = false): NavDirections =
        EditNoteGraphDirections.actionGlobalNoteDetailsFragment(noteId, focusComments)

    public fun actionGlobalContactsDialog(
        usecase: ContactsUsecase,
        id: String,
        ovmCgId: String?,
    ): NavDirections = EditNoteGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        EditNoteGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        EditNoteGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
