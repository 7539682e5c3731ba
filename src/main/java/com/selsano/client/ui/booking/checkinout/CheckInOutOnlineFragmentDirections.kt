/*
 * Exposes three global booking-graph actions under this fragment's name, and each one delegates
 * unchanged to BookingNavGraphDirections, so this screen builds the same NavDirections as any
 * other screen in the graph.
 */
package com.selsano.client.ui.booking.checkinout

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class CheckInOutOnlineFragmentDirections private constructor() {
    companion object {
        fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
                BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

        fun actionGlobalUpdateClientFeedFragment(): NavDirections =
                BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

        fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
                BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
    }
}
