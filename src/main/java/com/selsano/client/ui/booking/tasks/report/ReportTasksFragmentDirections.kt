/*
 * Exposes three global navigation actions as companion functions, each passing its argument
 * unchanged to BookingNavGraphDirections and returning that NavDirections.
 */
package com.selsano.client.ui.booking.tasks.report

import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections

/**
 * The private constructor means no instance is ever made; only the companion functions are used.
 */
class ReportTasksFragmentDirections private constructor() {
  companion object {
    fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)
  }
}
