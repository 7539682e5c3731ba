/*
 * Maps each booking check-in state to the string resource used for its label.
 */
package com.selsano.client.model.dto.booking

import androidx.annotation.StringRes
import com.selsano.client.R

enum class BookingState(@StringRes val textRes: Int) {
    NOT_STARTED(R.string.checkin_not_started),
    CHECKED_IN(R.string.booking_state_checked_in),
    CHECKED_OUT(R.string.booking_state_checked_out)
}
