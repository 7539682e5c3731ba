/*
 * Builds the navigation actions that lead away from the central schedule screen. Only the
 * visit-editing action is built here, as a private data class whose arguments getter packs its
 * three values into a Bundle under fixed keys. The companion object is the only way to create it,
 * and it passes the chat, unicom, contacts and filter-dialog actions straight to
 * OfficeGraphDirections.
 */
package com.lanvalio.office.ui.centralschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.UserMetadata
import java.io.Serializable

class CentralScheduleFragmentDirections private constructor() {
  private data class ActionFragmentCentralScheduleToUserVisitEditing(
    public val isCreateVisit: Boolean,
    public val visitId: String,
    public val userMetadata: UserMetadata,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_fragment_central_schedule_to_user_visit_editing

    override public val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so edits to one returned Bundle do not carry into
        // the next.
        val result = Bundle()
        result.putBoolean("isCreateVisit", this.isCreateVisit)
        result.putString("visitId", this.visitId)
        // The check is on the declared class, not the instance, and Parcelable is tried first, so
        // a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
          result.putParcelable("userMetadata", this.userMetadata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
          result.putSerializable("userMetadata", this.userMetadata as Serializable)
        } else {
          // Raised when arguments is read, not when the action is built.
          throw UnsupportedOperationException(UserMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections type so the private class stays hidden from callers.
     */
    public fun actionFragmentCentralScheduleToUserVisitEditing(
      isCreateVisit: Boolean,
      visitId: String,
      userMetadata: UserMetadata,
    ): NavDirections = ActionFragmentCentralScheduleToUserVisitEditing(isCreateVisit, visitId,
        userMetadata)

    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String):
        NavDirections = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    public fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?,
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase, id, ovmCgId)

    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
