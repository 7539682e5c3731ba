/*
 * Builds navigation actions from the notes screen as NavDirections. Each carries an action id and
 * a Bundle of arguments. Two actions are local private data classes, and the global ones delegate
 * to UserGraphDirections.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class NotesFragmentDirections private constructor() {
  companion object {
    public fun actionFragmentOfficeNotesToNoteDetailsFragment(noteId: String,
        focusComments: Boolean = false): NavDirections =
        ActionFragmentOfficeNotesToNoteDetailsFragment(noteId, focusComments)

    public fun actionFragmentOfficeNotesToEditNoteFragment(noteId: String?): NavDirections =
        ActionFragmentOfficeNotesToEditNoteFragment(noteId)

    public fun actionGlobalContactsDialog(usecase: ContactsUsecase, id: String, ovmCgId: String?):
        NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }

  /**
   * As a data class it compares by noteId and focusComments. arguments builds a new Bundle on each
   * access.
   */
  private data class ActionFragmentOfficeNotesToNoteDetailsFragment(
    public val noteId: String,
    public val focusComments: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_office_notes_to_noteDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle keys must match the argument names declared for the destination in the navigation
        // graph, or the destination won't find them.
        result.putString("noteId", this.noteId)
        result.putBoolean("focusComments", this.focusComments)
        return result
      }
  }

  private data class ActionFragmentOfficeNotesToEditNoteFragment(
    public val noteId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_office_notes_to_editNoteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null noteId is stored as a null string entry under the same key.
        result.putString("noteId", this.noteId)
        return result
      }
  }
}
