/*
 * Fetches customer bookings one month at a time into a day-keyed sorted cache guarded by a mutex.
 * Only getBookings(month) calls the network; the other getters read cached days, so they cover
 * only months already loaded.
 */
package com.selsano.family.repository

import com.selsano.core.model.family.request.BookingRangeRequest
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.selsano.family.model.network.FamilyApi
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.network.NetworkService
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AgendaRepository @Inject constructor(
    private val networkService: NetworkService,
) {

    private val api = networkService.create(FamilyApi::class.java, true)
    private val mutex = Mutex()
    private val cache = TreeMap<LocalDate, List<FamilyVisitResponse>>()
    private val monthsInLoading = mutableSetOf<YearMonth>()

    fun isMonthInLoading(yearMonth: YearMonth): Boolean {
        return yearMonth in monthsInLoading
    }

    /**
     * Both ends are inclusive, so equal start and end dates return that single day's bookings.
     */
    suspend fun getBookingsForRange(start: LocalDate, end: LocalDate): List<FamilyVisitResponse> {
        return mutex.withLock {
            cache
                .subMap(start, true, end, true)
                .values
                .flatten()
        }
    }

    suspend fun getBookings(): List<FamilyVisitResponse> {
        return mutex.withLock {
            cache
                .values
                .flatten()
        }
    }

    /**
     * Marks the month as loading until the call ends either way; on success it returns every
     * cached booking, not only this month's.
     */
    suspend fun getBookings(month: YearMonth): Result<List<FamilyVisitResponse>> {
        monthsInLoading.add(month)

        val start = month
            .atDay(1)
            .format(dateFormatter)

        val end = month
            .atEndOfMonth()
            .format(dateFormatter)

        val request = BookingRangeRequest(
            startDate = start,
            endDate = end,
            tz = "America/Toronto", // TODO: Get this dynamic
        )

        val response = networkService.makeSuspendableNetworkRequest {
            api.getCustomerBookings(request)
        }

        response.onFailure { throwable ->
            monthsInLoading.remove(month)
            // This return leaves getBookings itself, so nothing below runs after a failure.
            return Result.failure(throwable)
        }

        val bookings = response.getOrThrow()

        mutex.withLock {
            // putAll replaces a day's whole list when that day is already cached; days missing
            // from the new response keep their old entries.
            val bookingsByDate = bookings.groupBy { item ->
                item.startDate.toLocalDate()
            }

            cache.putAll(bookingsByDate)
        }

        val result = Result.success(
            mutex.withLock {
                cache
                    .values
                    .flatten()
            }
        )

        monthsInLoading.remove(month)

        return result
    }

    fun clearCache() {
        cache.clear()
    }

    companion object {
        /**
         * Dates are sent as month/day/four-digit year, from the month's first day through
         * atEndOfMonth, which gives day 29 for February in a leap year.
         */
        private val dateFormatter: DateTimeFormatter =
            USDateTimeFormatter.ofPattern("MM/dd/yyyy")
    }

}
