/*
 * Builds the NavDirections used to leave the visits calendar. Each of the three companion factory
 * functions returns an action id together with its arguments. Two of the actions carry arguments
 * through private data classes whose arguments getter builds a new Bundle on each read. The third
 * action is action-only with no arguments. The private constructor means the type is used only
 * through its companion.
 */
package com.selsano.client.ui.visits

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.R

class VisitCalendarFragmentDirections private constructor() {
  private data class ActionNavVisitsToVisitDetailsFragment(
    public val jobId: String,
    public val mode: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_visits_to_visitDetailsFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // putString with a null mode still stores the "mode" key, holding a null value.
        result.putString("mode", this.mode)
        result.putString("jobId", this.jobId)
        return result
      }
  }

  private data class ActionVisitsCalendarToBookingNavGraph(
    public val visitId: String,
    public val useOfflineMode: Boolean = true,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_visits_calendar_to_booking_nav_graph

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // useOfflineMode defaults to true, so a caller that passes only a visitId navigates with
        // offline mode on.
        result.putBoolean("useOfflineMode", this.useOfflineMode)
        return result
      }
  }

  public companion object {
    public fun actionNavVisitsToVacationRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_visits_to_vacationRequestFragment)

    public fun actionNavVisitsToVisitDetailsFragment(jobId: String, mode: String? = null):
        NavDirections = ActionNavVisitsToVisitDetailsFragment(jobId, mode)

    public fun actionVisitsCalendarToBookingNavGraph(visitId: String, useOfflineMode: Boolean =
        true): NavDirections = ActionVisitsCalendarToBookingNavGraph(visitId, useOfflineMode)
  }
}
