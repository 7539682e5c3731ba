/*
 * Builds the navigation actions available from the user search screen: each companion function
 * returns a NavDirections whose actionId names a navigation-graph action and whose arguments
 * Bundle carries the values under the keys the destination reads. The two local actions are
 * private data classes, so callers only see the NavDirections interface. The remaining functions
 * forward to OfficeGraphDirections for the graph's global actions. The arguments getter builds a
 * new Bundle on every access.
 */
package com.lanvalio.office.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace for its companion factory functions.
 */
class UserSearchFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal profileId and userType compare equal.
   */
  private data class ActionFragmentUserSearchToUserActivity(
    public val profileId: String,
    public val userType: LocalUserType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_user_search_to_userActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("profileId", this.profileId)
        // Picks the Bundle method by checking LocalUserType's class at runtime; if it implements
        // neither Parcelable nor Serializable, reading arguments throws
        // UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putSerializable("userType", this.userType as Serializable)
        } else {
          throw UnsupportedOperationException(LocalUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFragmentUserSearchToCreateLeadFragment(
    public val geoId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_user_search_to_createLeadFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("geoId", this.geoId)
        return result
      }
  }

  public companion object {
    public fun actionFragmentUserSearchToUserActivity(profileId: String,
        userType: LocalUserType): NavDirections = ActionFragmentUserSearchToUserActivity(profileId,
        userType)

    public fun actionFragmentUserSearchToCreateLeadFragment(geoId: String): NavDirections =
        ActionFragmentUserSearchToCreateLeadFragment(geoId)

    /**
     * Global actions are forwarded unchanged, so their action ids and argument keys come from
     * OfficeGraphDirections.
     */
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String):
        NavDirections = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId,
        contactName)

    public fun actionGlobalCentralContactsDialog(usecase: ContactsUsecase, id: String,
        ovmCgId: String?): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(
        usecase, id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections
        = OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
