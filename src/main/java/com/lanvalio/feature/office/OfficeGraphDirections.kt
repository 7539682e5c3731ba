/*
 * Defines the office graph's navigation actions as private data classes that are reachable only
 * through companion factories. Each action pairs a fixed action id with a Bundle that is rebuilt
 * on every read of arguments. String arguments are stored under their parameter names. The
 * contacts dialog also stores a ContactsUsecase and picks the Bundle method by checking at runtime
 * which interface that type implements. The schedule-filter action carries no arguments, so it
 * uses ActionOnlyNavDirections.
 */
package com.lanvalio.feature.office

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import java.io.Serializable

public class OfficeGraphDirections private constructor() {
  private data class ActionGlobalCentralChatFragment(
    val roomId: String,
    val title: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_centralChatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        // title is nullable, so the Bundle may hold the "title" key with a null value; readers
        // must handle null as well as text.
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionGlobalCentralUnicomFragment(
    val threadId: String,
    val contactName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_centralUnicomFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("threadId", this.threadId)
        result.putString("contactName", this.contactName)
        return result
      }
  }

  private data class ActionGlobalCentralContactsDialog(
    val usecase: ContactsUsecase,
    val id: String,
    val ovmCgId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_centralContactsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the ContactsUsecase class rather than on the instance. Parcelable is
        // tried first, so a type that implements both interfaces is stored as Parcelable. Enums
        // implement Serializable and take the second branch.
        if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          result.putParcelable("usecase", this.usecase as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          result.putSerializable("usecase", this.usecase as Serializable)
        } else {
          // This branch runs only if ContactsUsecase implements neither interface. The exception
          // is thrown when arguments is read, not when the factory creates the action.
          throw UnsupportedOperationException(ContactsUsecase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        result.putString("ovmCgId", this.ovmCgId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalCentralChatFragment(roomId: String, title: String?): NavDirections =
        ActionGlobalCentralChatFragment(roomId, title)

    public fun actionGlobalCentralUnicomFragment(threadId: String, contactName: String):
        NavDirections = ActionGlobalCentralUnicomFragment(threadId, contactName)

    public fun actionGlobalCentralContactsDialog(
      usecase: ContactsUsecase,
      id: String,
      ovmCgId: String?
    ): NavDirections = ActionGlobalCentralContactsDialog(usecase, id, ovmCgId)

    /**
     * Uses only an action id, so the destination receives an empty argument Bundle.
     */
    public fun actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_centralScheduleFragment_to_centralScheduleFilterDialogFragment)
  }
}
