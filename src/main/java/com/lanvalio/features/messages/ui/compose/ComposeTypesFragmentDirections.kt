/*
 * Builds the navigation directions that lead away from the compose-type screen. Each companion
 * factory wraps its arguments in a private NavDirections data class. That class's actionId names
 * the navigation action, and its arguments getter packs the values into a fresh Bundle under fixed
 * string keys. Callers only ever receive the NavDirections interface.
 */
package com.lanvalio.features.messages.ui.compose

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.features.messages.R

class ComposeTypesFragmentDirections private constructor() {
  private data class ActionComposeTypeFragmentToComposeContactsDialog(
    public val title: String,
    public val typeId: String?,
    public val roomType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_composeTypeFragment_to_composeContactsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // typeId may be null; putString still stores the key, so the receiving side's containsKey
        // check for typeId passes.
        result.putString("typeId", this.typeId)
        result.putString("roomType", this.roomType)
        return result
      }
  }

  private data class ActionComposeTypeFragmentToMessageRoomFragment(
    public val roomId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_composeTypeFragment_to_messageRoomFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  public companion object {
    public fun actionComposeTypeFragmentToComposeContactsDialog(
      title: String,
      typeId: String?,
      roomType: String,
    ): NavDirections = ActionComposeTypeFragmentToComposeContactsDialog(title, typeId, roomType)

    public fun actionComposeTypeFragmentToMessageRoomFragment(roomId: String): NavDirections =
        ActionComposeTypeFragmentToMessageRoomFragment(roomId)
  }
}
