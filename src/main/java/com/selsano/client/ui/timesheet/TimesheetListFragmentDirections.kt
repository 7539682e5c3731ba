/*
 * Builds the navigation actions used to leave the timesheet list. One action is local to this
 * screen and the other four forward to the app-wide actions in MainNavigationDirections. The local
 * action is a private data class that takes its id from R.id and rebuilds its Bundle from its two
 * string fields each time arguments is read.
 */
package com.selsano.client.ui.timesheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class TimesheetListFragmentDirections private constructor() {
  companion object {
    public fun actionNavTimesheetsToTimesheetFragment(
      paystubId: String,
      timesheetNum: String = "",
    ): NavDirections = ActionNavTimesheetsToTimesheetFragment(paystubId, timesheetNum)

    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId,
        timesheetNum)

    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId,
        useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }

  private data class ActionNavTimesheetsToTimesheetFragment(
    public val paystubId: String,
    public val timesheetNum: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_timesheets_to_timesheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written, so when the caller omits timesheetNum the destination
        // receives an empty string rather than a missing key.
        result.putString("paystubId", this.paystubId)
        result.putString("timesheetNum", this.timesheetNum)
        return result
      }
  }
}
