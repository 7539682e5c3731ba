/*
 * Navigation directions for the update-client-feed screen. Each one delegates to the matching
 * global action in BookingNavGraphDirections. The private constructor means the class is used only
 * through its companion functions.
 */
package com.selsano.client.ui.booking

import androidx.navigation.NavDirections

import com.selsano.client.BookingNavGraphDirections

class UpdateClientFeedFragmentDirections private constructor() {
  companion object {
    fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
