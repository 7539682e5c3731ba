package com.selsano.client.repository.booking

import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.core.model.caregiver.network.booking.Booking

/**
 * Repository for booking, contains all base methods
 * related to booking check in, check out, getting current booking.
 */
interface BookingRepository {
    /**
     * As BookingCheckInOutRepository uses it, a null Throwable means success and the Unit argument
     * carries no data.
     */
    fun checkIn(
        checkInData: CheckInOutData,
        callback: (Unit?, Throwable?) -> Unit
    )

    fun checkOut(
        checkOutData: CheckInOutData,
        callback: (Unit?, Throwable?) -> Unit
    )

    fun getSingleBooking(
        bid: String,
        callback: (Booking?, Throwable?) -> Unit
    )

    suspend fun getCurrentBooking(): Booking?
}
