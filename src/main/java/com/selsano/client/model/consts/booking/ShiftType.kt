/*
 * Classifies a booking's place in a run of continuous bookings from two flags: forward only starts
 * a run, both flags mark its middle, and backward only ends it.
 */
package com.selsano.client.model.consts.booking

import com.selsano.core.model.caregiver.network.booking.Booking

enum class ShiftType {
    BEGINNING,
    MIDDLE,
    END,
    SINGLE,
    ;
    companion object {
        fun getShiftTypeForBooking(booking: Booking?): ShiftType {
            // Both a null booking and a null continuous field end here, and having neither flag
            // set also gives SINGLE.
            val continuous = booking?.continuous ?: return SINGLE // Default to SINGLE if null

            return when {
                continuous.forward && !continuous.backward -> BEGINNING
                continuous.forward && continuous.backward -> MIDDLE
                !continuous.forward && continuous.backward -> END
                else ->
                    SINGLE
            }
        }
    }
}
