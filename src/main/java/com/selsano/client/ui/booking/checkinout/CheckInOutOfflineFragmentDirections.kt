/*
 * Exposes the booking graph's global actions to this screen by delegating each one to
 * BookingNavGraphDirections. The private constructor leaves the companion functions as the only
 * entry points, and each one returns NavDirections.
 */
package com.selsano.client.ui.booking.checkinout

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

public class CheckInOutOfflineFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
