/*
 * Gives this fragment's name to three global actions of the booking navigation graph, each handing
 * its argument unchanged to BookingNavGraphDirections. The private constructor leaves the
 * companion functions as the only way to use it.
 */
package com.selsano.client.ui.booking.timeline

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

class BookingTimelineFragmentDirections private constructor() {
    companion object {
        fun actionGlobalRateDayDialog(
            bookingId: String,
        ): NavDirections = BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

        fun actionGlobalUpdateClientFeedFragment(): NavDirections =
            BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

        fun actionGlobalTaskDurationDialog(
            taskId: String,
        ): NavDirections = BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
    }
}
