/*
 * Builds the navigation actions for the note-editing graph, each exposing an action id and an
 * argument Bundle that the Navigation library reads. The note-details action is built here and
 * stores noteId and focusComments under keys matching their names. The contacts, chat and unicom
 * factories hand their arguments unchanged to UserGraphDirections.
 */
package com.lanvalio.feature.office

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase

class EditNoteGraphDirections private constructor() {
  private data class ActionGlobalNoteDetailsFragment(
    val noteId: String,
    val focusComments: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_noteDetailsFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so it always reflects the current
        // field values.
        val result = Bundle()
        result.putString("noteId", this.noteId)
        // When the caller omits focusComments, the Bundle holds false, not a missing key.
        result.putBoolean("focusComments", this.focusComments)
        return result
      }
  }

  public companion object {
    public fun actionGlobalNoteDetailsFragment(noteId: String, focusComments: Boolean = false):
        NavDirections = ActionGlobalNoteDetailsFragment(noteId, focusComments)

    public fun actionGlobalContactsDialog(usecase: ContactsUsecase, id: String, ovmCgId: String?):
        NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String,
        contactName: String): NavDirections = UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
