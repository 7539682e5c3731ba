/*
 * Exposes the booking graph's global actions under this dialog's name by passing each call on to
 * BookingNavGraphDirections, so both paths give the same NavDirections.
 */
package com.selsano.client.ui.booking.tasks

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

/**
 * The private constructor blocks instances; it is used only through its companion functions.
 */
public class TaskDurationDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
