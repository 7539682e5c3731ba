/*
 * Fetches a month's bookings from the booking repository and keeps them in an in-memory map keyed
 * by booking id, so getBooking finds only visits that an earlier getBookings call loaded. Failures
 * are logged and returned unchanged.
 */
package com.selsano.client.repository.visits

import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.core.model.caregiver.network.booking.Booking
import com.lanvalio.core.analytics.log.Log
import java.time.YearMonth
import javax.inject.Inject

class MyVisitsRepository @Inject constructor(
    private val onlineBookingRepository: OnlineBookingRepository,
) {

    companion object {
        private const val TAG = "MyVisitsRepository"
    }

    private val cache = hashMapOf<String, List<Booking>>()

    suspend fun getBookings(month: YearMonth): Result<List<Booking>> {
        val start = month.atDay(1)
        val end = month.atEndOfMonth()
        val result = onlineBookingRepository.getVisitsInRange(start, end)

        if (result.isSuccess) {
            // The map is never cleared, and a later load replaces same-id lists. If one load holds
            // duplicate ids, all of those bookings are kept, and getBooking returns the first.
            cache.putAll(
                result.getOrThrow()
                    .groupBy { it.id }
            )
        }

        result.exceptionOrNull()?.let {
            Log.e(TAG, "Unable to get the bookings between $start & $end: ${it.message}")
        }

        return result
    }

    fun getBooking(visitId: String): Booking? {
        return cache[visitId]?.firstOrNull()
    }
}
