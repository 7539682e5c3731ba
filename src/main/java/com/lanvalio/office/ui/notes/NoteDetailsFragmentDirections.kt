/*
 * Builds the navigation actions that leave the note details screen. The edit action reports its
 * destination id and packs the nullable note id into a new Bundle each time its arguments are
 * read. The global actions forward to UserGraphDirections, so they match the actions the rest of
 * that graph uses. The private constructor leaves only the companion factories in use.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

public class NoteDetailsFragmentDirections private constructor() {
  /**
   * Being a data class, two edit actions with the same noteId compare equal.
   */
  private data class ActionNoteDetailsFragmentToEditNoteFragment(
    public val noteId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_noteDetailsFragment_to_editNoteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null noteId is still stored under the key, so the receiver sees the key present but
        // holding null.
        result.putString("noteId", this.noteId)
        return result
      }
  }

  public companion object {
    public fun actionNoteDetailsFragmentToEditNoteFragment(noteId: String?): NavDirections =
        ActionNoteDetailsFragmentToEditNoteFragment(noteId)

    public fun actionGlobalContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id,
        ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
