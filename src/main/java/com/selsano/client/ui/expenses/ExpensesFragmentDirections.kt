/*
 * Builds the navigation directions used to leave the expenses screen. Four global actions are
 * passed unchanged to MainNavigationDirections. The expense-details action is a private data class
 * whose arguments bundle is rebuilt on every read. Callers get every direction through the
 * companion object, because the outer class has a private constructor.
 */
package com.selsano.client.ui.expenses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import java.io.Serializable

class ExpensesFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal expense and displayMode values compare equal.
   */
  private data class ActionExpenseDetails(
    val expense: ExpenseResponse?,
    val displayMode: ExpenseDetailsDisplayMode
  ) : NavDirections {
    override val actionId: Int = R.id.action_expense_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value. A null expense therefore
        // still takes a branch and is stored under the key "expense" as null.
        if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
          result.putParcelable("expense", this.expense as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
          result.putSerializable("expense", this.expense as Serializable?)
        } else {
          // Reached only when ExpenseResponse implements neither interface. The exception is then
          // thrown on every read of arguments.
          throw UnsupportedOperationException(ExpenseResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // displayMode is non-null, so this cast never yields null. Because Parcelable is tested
        // first, it wins when a type implements both interfaces. An enum that implements neither
        // passes the Serializable test, since Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
          result.putParcelable("displayMode", this.displayMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
          result.putSerializable("displayMode", this.displayMode as Serializable)
        } else {
          throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    /**
     * The empty default for timesheetNum is forwarded explicitly, so the global action always
     * receives a value.
     */
    fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections =
        MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

    /**
     * useOfflineMode is true unless the caller passes false.
     */
    fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
        = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

    fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)

    fun actionExpenseDetails(expense: ExpenseResponse?, displayMode: ExpenseDetailsDisplayMode):
        NavDirections = ActionExpenseDetails(expense, displayMode)
  }
}
