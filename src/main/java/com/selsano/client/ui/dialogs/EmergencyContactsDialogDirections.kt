/*
 * Exposes the booking graph's three global navigation actions to callers of the emergency contacts
 * dialog; each function forwards its arguments to BookingNavGraphDirections and returns the
 * resulting NavDirections.
 */
package com.selsano.client.ui.dialogs

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
public class EmergencyContactsDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
