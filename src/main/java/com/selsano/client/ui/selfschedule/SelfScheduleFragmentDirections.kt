/*
 * Builds the navigation actions available from the self-schedule screen. It has one local action
 * to the authorization screen, which carries an optional request form and an optional report. The
 * global actions are handed straight to MainNavigationDirections. The private constructor means
 * callers only use the companion factories, and each factory returns a NavDirections that holds an
 * action id and an argument Bundle.
 */
package com.selsano.client.ui.selfschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import com.selsano.core.model.caregiver.network.selfschedule.AuthorizationReport
import java.io.Serializable

public class SelfScheduleFragmentDirections private constructor() {
  private data class ActionSelfScheduleFragmentToSelfScheduleAuthFragment(
    public val requestForm: AuthHoursReportForm? = null,
    public val authReport: AuthorizationReport? = null
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph, or navigating with it fails
     * at runtime.
     */
    public override val actionId: Int =
        R.id.action_selfScheduleFragment_to_selfScheduleAuthFragment

    /**
     * Each argument is stored according to whether its class implements Parcelable or
     * Serializable, checked at runtime with Parcelable tried first. A null value is still written
     * under its key. If the class implements neither interface, the key is left out.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
          result.putParcelable("requestForm", this.requestForm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
          result.putSerializable("requestForm", this.requestForm as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
          result.putParcelable("authReport", this.authReport as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
          result.putSerializable("authReport", this.authReport as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionSelfScheduleFragmentToSelfScheduleAuthFragment(
      requestForm: AuthHoursReportForm? = null,
      authReport: AuthorizationReport? = null
    ): NavDirections = ActionSelfScheduleFragmentToSelfScheduleAuthFragment(requestForm,
        authReport)

    /**
     * This global action and the ones below share the default values of their
     * MainNavigationDirections counterparts, so that callers from this screen see the same
     * signatures.
     */
    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast):
        NavDirections = MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

    /**
     * Offline mode is on unless the caller passes false.
     */
    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }
}
