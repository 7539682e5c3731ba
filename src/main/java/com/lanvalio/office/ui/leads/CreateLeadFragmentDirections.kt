/*
 * Builds the navigation actions that leave the lead-creation screen. Each of the five local
 * companion functions wraps its arguments in a private NavDirections holder. The holder's actionId
 * picks the destination, and its arguments getter packs the values into a fresh Bundle on every
 * read. Callers only see the NavDirections interface, so the holder types stay hidden. The four
 * global actions at the end build nothing here and hand off to OfficeGraphDirections.
 */
package com.lanvalio.office.ui.leads

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class CreateLeadFragmentDirections private constructor() {
  private data class ActionCreateLeadFragmentToUserActivity(
    val profileId: String,
    val userType: LocalUserType
  ) : NavDirections {
    /**
     * This is the resource id of the navigation action, from which the navigation controller
     * resolves the target destination.
     */
    override val actionId: Int = R.id.action_createLeadFragment_to_userActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("profileId", this.profileId)
        // Chooses how userType goes into the Bundle by checking LocalUserType's class at runtime:
        // Parcelable first, then Serializable. An enum takes the Serializable branch because
        // Kotlin enums implement Serializable. If neither matches, UnsupportedOperationException
        // is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          result.putSerializable("userType", this.userType as Serializable)
        } else {
          throw UnsupportedOperationException("${LocalUserType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCreateLeadFragmentToAddressSearchDialog(
    val geoId: String?,
    val addressType: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_createLeadFragment_to_addressSearchDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values may be null; putString stores the null under its key, so the key is present
        // even when the value is absent.
        result.putString("geoId", this.geoId)
        result.putString("addressType", this.addressType)
        return result
      }
  }

  private data class ActionCreateLeadFragmentToTextInputDialog(
    val title: String,
    val `value`: String?,
    val isNumberInput: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_createLeadFragment_to_textInputDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("value", this.`value`)
        // isNumberInput is written as a primitive boolean, so it is always present in the Bundle,
        // while value may be stored as null.
        result.putBoolean("isNumberInput", this.isNumberInput)
        return result
      }
  }

  private data class ActionCreateLeadFragmentToReferrerSearchDialog(
    val geoId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_createLeadFragment_to_referrerSearchDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("geoId", this.geoId)
        return result
      }
  }

  private data class ActionCreateLeadFragmentToReferrerOrganizationSearchDialog(
    val geoId: String
  ) : NavDirections {
    /**
     * Like the referrer search action, this sends a non-null geoId under the same key, so the two
     * dialogs differ only by actionId.
     */
    override val actionId: Int = R.id.action_createLeadFragment_to_referrerOrganizationSearchDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("geoId", this.geoId)
        return result
      }
  }

  companion object {
    fun actionCreateLeadFragmentToUserActivity(profileId: String, userType: LocalUserType):
        NavDirections = ActionCreateLeadFragmentToUserActivity(profileId, userType)

    fun actionCreateLeadFragmentToAddressSearchDialog(geoId: String?, addressType: String?):
        NavDirections = ActionCreateLeadFragmentToAddressSearchDialog(geoId, addressType)

    fun actionCreateLeadFragmentToTextInputDialog(
      title: String,
      `value`: String?,
      isNumberInput: Boolean
    ): NavDirections = ActionCreateLeadFragmentToTextInputDialog(title, `value`, isNumberInput)

    fun actionCreateLeadFragmentToReferrerSearchDialog(geoId: String): NavDirections =
        ActionCreateLeadFragmentToReferrerSearchDialog(geoId)

    fun actionCreateLeadFragmentToReferrerOrganizationSearchDialog(geoId: String): NavDirections =
        ActionCreateLeadFragmentToReferrerOrganizationSearchDialog(geoId)

    /**
     * Lets this screen open the chat destination through the shared graph action, with a title
     * that may be null.
     */
    fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId, title)

    fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String): NavDirections
        = OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId, contactName)

    fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = OfficeGraphDirections.actionGlobalCentralContactsDialog(usecase,
        id, ovmCgId)

    fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        OfficeGraphDirections.actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
  }
}
