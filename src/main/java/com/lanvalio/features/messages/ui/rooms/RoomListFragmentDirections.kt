package com.lanvalio.features.messages.ui.rooms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.features.messages.R

/**
 * Holds no state; callers only get directions from the companion functions.
 */
class RoomListFragmentDirections private constructor() {
  private data class ActionRoomListFragmentToMessageRoomFragment(
    public val roomId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_roomListFragment_to_messageRoomFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  public companion object {
    public fun actionRoomListFragmentToComposeTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomListFragment_to_composeTypeFragment)

    public fun actionRoomListFragmentToMessageRoomFragment(roomId: String): NavDirections =
        ActionRoomListFragmentToMessageRoomFragment(roomId)
  }
}
