/*
 * Calls the self-schedule booking endpoints on BookingApi through the suspendable request wrapper
 * of the network service. A failed request is turned into a null return. createSelfScheduleBooking
 * also saves any returned booking into the offline repository. A failed save is only logged, and
 * the response is still returned to the caller.
 */
package com.selsano.client.repository.booking

import com.selsano.client.model.network.api.BookingApi
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.client.model.network.requests.selfschedule.SelfScheduleRequestForm
import com.selsano.core.model.caregiver.network.selfschedule.SelfScheduleBookingResponse
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

class SelfScheduleRepository @Inject constructor(
    private val networkService: NetworkService,
    private val offlineBookingRepository: OfflineBookingRepository
) {
    companion object {
        private val TAG = "SelfScheduleRepository"
    }

    /**
     * Built once per repository instance from the injected network service and shared by both
     * methods.
     */
    private val bookingApi = networkService.create(BookingApi::class.java)


    /**
     * Request a sdss booking.
     * @param form should not be null.
     * @return SelfScheduleBookingResponse
     */
    suspend fun createSelfScheduleBooking(
        form: SelfScheduleRequestForm
    ): SelfScheduleBookingResponse? {
        val result = networkService.makeSuspendableNetworkRequest {
            bookingApi.createSelfScheduleBooking(body = form)
        }

        result.onFailure { error: Throwable ->
            Log.e(TAG,"Failed to create self-schedule booking with error: ${error.message}")
        }

        // Failure maps to null, and the error has already been logged just above.
        val sdssResponse = (if(result.isFailure) {
            null
        } else {
            result.getOrNull()
        })

        // Only a response that carries a booking is saved locally; otherwise nothing is written.
        sdssResponse?.booking?.let {
            //Save to offline repository
            val saveError = offlineBookingRepository.insertOrUpdateSingleBookingAwait(it)
            // The save result is awaited before returning, so on success the booking is stored
            // locally once this method returns.
            saveError?.let { error ->
                Log.e(TAG,"Unable to store self-scheduling booking. ${error.logMessage}")
            }
        }

        return sdssResponse
    }

    /**
     * Gets the self-schedule authorized hours constraints.
     * @param form should not be null.
     * @return SelfScheduleBookingResponse
     */
    suspend fun getAuthHoursConstraints(
        form: AuthHoursReportForm
    ): SelfScheduleBookingResponse? {
        val result = networkService.makeSuspendableNetworkRequest {
            bookingApi.getSelfScheduleAuthHoursConstraints(body = form)
        }

        // Unlike creation, a failure here is not logged; the caller only sees null.
        return if(result.isFailure) {
            null
        } else {
            result.getOrNull()
        }
    }
}
