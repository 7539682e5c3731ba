/*
 * Builds the single navigation direction from the compose contacts dialog to a message room. The
 * factory returns a private NavDirections whose arguments getter creates a new Bundle holding
 * roomId under the key roomId on each access.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.features.messages.R

class ComposeContactsDialogFragmentDirections private constructor() {
  private data class ActionComposeContactsDialogToMessageRoomFragment(
    public val roomId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_composeContactsDialog_to_messageRoomFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  public companion object {
    public fun actionComposeContactsDialogToMessageRoomFragment(roomId: String): NavDirections =
        ActionComposeContactsDialogToMessageRoomFragment(roomId)
  }
}
