/*
 * Gives the rate-day dialog access to the booking graph's three global actions by forwarding each
 * call to BookingNavGraphDirections; the private constructor leaves only these companion functions
 * usable.
 */
package com.selsano.client.ui.dialogs

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

public class RateDayDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
