/*
 * Exposes three global booking graph actions from the error screen, each delegating to
 * BookingNavGraphDirections. Its private constructor means it is used only through the companion
 * functions.
 */
package com.selsano.client.ui.booking.checkinout

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

class CheckInOutErrorFragmentDirections private constructor() {
  companion object {
    fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
