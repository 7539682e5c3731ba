/*
 * Builds the navigation requests the profile screen can issue: each companion factory returns a
 * NavDirections whose actionId names a navigation action and whose arguments Bundle carries that
 * destination's inputs. The two local action classes pack a LocalUserType and a profile id under
 * the keys "userType" and "profileId", which must match the argument names the destination reads.
 * The three global actions are passed straight through to UserGraphDirections.
 */
package com.lanvalio.office.ui.profile

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

import java.io.Serializable

public class ProfileFragmentDirections private constructor() {
  private data class ActionFragmentOfficeProfileToDocumentsFragment(
    public val userType: LocalUserType,
    public val profileId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_office_profile_to_documentsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This check runs each time arguments is read. A Parcelable LocalUserType is stored as
        // Parcelable; otherwise a Serializable one is stored as Serializable, and any enum
        // qualifies. Anything else throws when the Bundle is built, not when the directions object
        // is created.
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putSerializable("userType", this.userType as Serializable)
        } else {
          throw UnsupportedOperationException(LocalUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("profileId", this.profileId)
        return result
      }
  }

  /**
   * Carries the same two values as the documents action with the parameters in the opposite order;
   * Bundle keys, not argument order, decide what the destination receives.
   */
  private data class ActionFragmentOfficeProfileToGoToOtherUserActivity(
    public val profileId: String,
    public val userType: LocalUserType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_office_profile_to_goToOtherUserActivity

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("profileId", this.profileId)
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

  public companion object {
    public fun actionFragmentOfficeProfileToDocumentsFragment(userType: LocalUserType,
        profileId: String): NavDirections =
        ActionFragmentOfficeProfileToDocumentsFragment(userType, profileId)

    public fun actionFragmentOfficeProfileToGoToOtherUserActivity(profileId: String,
        userType: LocalUserType): NavDirections =
        ActionFragmentOfficeProfileToGoToOtherUserActivity(profileId, userType)

    /**
     * The nullable ovmCgId here and title below are passed on unchanged; how these global actions
     * pack their arguments is decided in UserGraphDirections.
     */
    public fun actionGlobalContactsDialog(usecase: ContactsUsecase, id: String,
        ovmCgId: String?): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase,
        id, ovmCgId)

    public fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
        UserGraphDirections.actionGlobalChatFragment(roomId, title)

    public fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
  }
}
