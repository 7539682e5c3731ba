/*
 * WorkManager job that uploads one locally stored check-in or check-out record, loaded by its
 * ObjectId from OfflineBookingRepository. performSync sends the record to the booking endpoint
 * that matches its type, and performCleanup deletes the local copy.
 */
package com.selsano.client.model.work

import android.content.Context

import androidx.work.WorkerParameters

import com.selsano.client.model.network.api.BookingApi
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.SyncWorker
import com.lanvalio.core.network.NetworkService

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import org.bson.types.ObjectId

import retrofit2.Response

class CheckInOutWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val networkService: NetworkService,
  private val offlineBookingRepository: OfflineBookingRepository
) : SyncWorker<CheckInOutData, Unit>(appContext, workerParams) {

  /**
   * Returns the repository's wrapper unchanged, so a lookup error or a missing record is passed on
   * to the caller.
   */
  override fun getModelObject(id: ObjectId): DataWithError<CheckInOutData?> =
    offlineBookingRepository.getCheckInOutDataById(id)

  override fun performSync(model: CheckInOutData): Response<Unit> {
    // A BookingApi proxy is created from the injected NetworkService on every sync call.
    val bookingApi = networkService.create(BookingApi::class.java)

    // The when's result is used, so it must cover every CheckInOutType, and a new type won't
    // compile until it gets a branch. Both branches send the whole model to the booking named by
    // its bookingId. execute then runs the call synchronously on the worker's thread and returns
    // the raw Response.
    return when (model.type) {
      CheckInOutType.CHECK_IN -> {
        bookingApi.checkInBlocking(model.bookingId, model)
      }
      CheckInOutType.CHECK_OUT -> {
        bookingApi.checkOutBlocking(model.bookingId, model)
      }
    }.execute()
  }

  /**
   * Deletion reports its outcome only through the callback, so a failed delete is just logged.
   * This method returns null in every case.
   */
  override fun performCleanup(id: ObjectId, model: CheckInOutData): LocalVivError? {
    // Cleanup - Remove local copy of check-in/out data.
    offlineBookingRepository.deleteCheckInOutDataById(id) { cleanupError ->
      cleanupError?.let { error ->
        Log.e(TAG, "$logInfo: Error occurred while performing check-in/out data cleanup: ${error.logMessage}")
      }
    }

    return null
  }

  companion object {
    // Unique work name for check-in/out sync work.
    const val B2B_CHECK_IN_OUT_WORK_UNIQUE_NAME = "b2bCheckInOutSync"
  }
}
