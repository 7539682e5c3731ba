/*
 * Navigation helpers on the booking details fragment that open the check-in/out screens. Each
 * launches in the fragment's lifecycle scope and navigates with directions generated for the
 * booking fragment. Only the result-screen helper catches and logs an IllegalStateException; the
 * error-dialog helper does not catch anything.
 */
package com.selsano.client.ui.booking

import androidx.lifecycle.lifecycleScope
import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.consts.booking.CheckInOutStatus
import com.selsano.core.ui.ext.navigateWith
import core.common.logger.appLogger
import kotlinx.coroutines.launch

internal fun BookingDetailsFragment.runCheckedInOutScreen(status: CheckInOutStatus, type: CheckInOutType) {
    lifecycleScope.launch {
        try {
            // ONLINE and OFFLINE each map to their own destination, and both receive the same
            // check-in/out type.
            val directions = when (status) {
                CheckInOutStatus.ONLINE ->
                    BookingFragmentDirections.actionBookingFragmentToCheckInOutOnlineFragment(type)

                CheckInOutStatus.OFFLINE ->
                    BookingFragmentDirections.actionBookingFragmentToCheckInOutOfflineFragment(type)
            }
            directions.navigateWith(this@runCheckedInOutScreen)
        } catch (e: IllegalStateException) {
            appLogger.e(
                BookingDetailsFragment.TAG,
                "Failed to navigate to ${status.name} ${type.name} success screen: ${e.message}"
            )
        }
    }
}

internal fun BookingDetailsFragment.runDeletedVisitErrorDialog(type: CheckInOutType, error: CheckInOutError) {
    lifecycleScope.launch {
        BookingFragmentDirections.actionBookingFragmentToCheckInOutErrorFragment(type, error)
            .navigateWith(this@runDeletedVisitErrorDialog)
    }
}
