/*
 * Builds the navigation actions for the booking graph. Each companion factory wraps its string id
 * in a private data class that pairs a global action id with an arguments getter, which writes
 * that id into a Bundle. The action that takes no arguments uses ActionOnlyNavDirections instead.
 */
package com.selsano.client

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BookingNavGraphDirections private constructor() {
  private data class ActionGlobalRateDayDialog(
    public val bookingId: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_rateDayDialog

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read, so editing one returned Bundle does not change what
        // later reads return.
        val result = Bundle()
        result.putString("bookingId", this@ActionGlobalRateDayDialog.bookingId)
        return result
      }
  }

  private data class ActionGlobalTaskDurationDialog(
    public val taskId: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_taskDurationDialog

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("taskId", this@ActionGlobalTaskDurationDialog.taskId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        ActionGlobalRateDayDialog(bookingId)

    /**
     * No arguments are sent, so the directions carry only the action id and an empty Bundle.
     */
    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_update_client_feed_fragment)

    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        ActionGlobalTaskDurationDialog(taskId)
  }
}
