/*
 * Runs visit check-in and check-out by trying the server first, then recording the same data
 * through OfflineBookingRepository in every case except a 404. A 404 HttpException reports
 * VisitNoLongerExists with a null status and stores nothing. On server success the data is stored
 * offline and ONLINE is reported once the offline call answers, whatever its result. Any other
 * server error stores the data offline and reports OFFLINE.
 */
package com.selsano.client.repository.booking

import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.client.model.network.api.BookingApi
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.core.model.consts.booking.CheckInOutStatus
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Repository responsible for API calls related to booking check in and check out
 */
class BookingCheckInOutRepository  @Inject constructor(
    private val networkService: NetworkService,
    private val offlineBookingRepository: OfflineBookingRepository,
){

    companion object {
        private const val TAG = "BookingCheckInOutRepository"
    }

    /**
     * Created once at construction and used by both online calls.
     */
    private val bookingApi = networkService.create(BookingApi::class.java)

    /** Check in online, if that fails, store the data offline */
    fun checkIn(checkInData: CheckInOutData, callback: (CheckInOutStatus?, CheckInOutError?) -> Unit) {
        // The Unit result is ignored, so only the error decides which of the three branches runs.
        onlineCheckIn(checkInData) { _, error ->
            if(error != null &&
                error is HttpException &&
                error.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // Visit no longer exists.
                callback.invoke(
                    null, CheckInOutError.VisitNoLongerExists
                )
                return@onlineCheckIn
            }
            // Past the 404 check, a null error means the server accepted the check-in.
            // skipWorkManagerQueue is set on the caller's own CheckInOutData object, so the flag
            // stays true on that instance after this call returns.
            if(error == null) {
                // Check-in successful
                // set skipWorkManager param to true, so the work manager not registered
                checkInData.skipWorkManagerQueue = true
                offlineCheckIn(checkInData) { _, _ ->
                    callback.invoke(CheckInOutStatus.ONLINE, null)
                }
                return@onlineCheckIn
            }

            // Here error is non-null and not a 404, for example a 500 HttpException or a
            // connection failure, so the data goes to the offline store instead.
            Log.e(TAG, "Error while checking in online, going offline ${error.message}")
            // OFFLINE is reported even when offlineError is set, and the callback runs before that
            // error is logged.
            offlineCheckIn(checkInData) { _, offlineError ->
                callback.invoke(CheckInOutStatus.OFFLINE, null)
                if(offlineError != null) {
                    Log.e(TAG, "Error while checking in offline, ${offlineError.message}")
                }
            }
        }
    }

    /**
     * Same flow as checkIn, using the check-out endpoint and the offline checkOut. A 404 still
     * yields VisitNoLongerExists, and any other error falls back to offline storage.
     */
    fun checkOut(checkOutData: CheckInOutData, callback: (CheckInOutStatus?, CheckInOutError?) -> Unit) {
        onlineCheckOut(checkOutData) { _, error ->
            if(error != null &&
                error is HttpException &&
                error.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // Visit no longer exists.
                callback.invoke(
                    null, CheckInOutError.VisitNoLongerExists
                )
                return@onlineCheckOut
            }
            if(error == null) {
                // Check-out successful
                checkOutData.skipWorkManagerQueue = true
                offlineCheckOut(checkOutData) { _, _ ->
                    callback.invoke(CheckInOutStatus.ONLINE, null)
                }
                return@onlineCheckOut
            }
            Log.e(TAG, "Error while checking out online, going offline ${error.message}")
            offlineCheckOut(checkOutData) { _, offlineError ->
                callback.invoke(CheckInOutStatus.OFFLINE, null)
                if(offlineError != null) {
                    Log.e(TAG, "Error while checking out offline, ${offlineError.message}")
                }
            }
        }
    }

    /**
     * Sends the booking id and the whole data object to checkInAsync and passes the callback
     * through unchanged, so checkIn sees the raw Throwable and can test it for HttpException.
     */
    private fun onlineCheckIn(checkInData: CheckInOutData, callback: (Unit?,
                                                                      Throwable?) -> Unit) =
        networkService.makeNetworkRequest(
            function = bookingApi.checkInAsync(checkInData.bookingId, checkInData),
            callback = callback
        )


    /**
     * Takes the same (Unit?, Throwable?) callback shape as the network call, so checkIn handles
     * both results with one kind of lambda.
     */
    private fun offlineCheckIn(checkInData: CheckInOutData, callback: (Unit?,
                                                                       Throwable?) -> Unit) =
        offlineBookingRepository.checkIn(checkInData, callback)

    private fun onlineCheckOut(checkOutData: CheckInOutData, callback: (Unit?,
                                                                        Throwable?) -> Unit) =
        networkService.makeNetworkRequest(
            function = bookingApi.checkOutAsync(checkOutData.bookingId, checkOutData),
            callback = callback
        )


    private fun offlineCheckOut(checkOutData: CheckInOutData, callback: (Unit?,
                                                                         Throwable?) -> Unit) =
        offlineBookingRepository.checkOut(checkOutData, callback)
}
