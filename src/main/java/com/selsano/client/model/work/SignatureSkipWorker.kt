package com.selsano.client.model.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selsano.client.model.network.api.SignatureApi
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody
import com.lanvalio.core.network.NetworkService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Tells the server that a signature of a booking was skipped (booking id and signature type in
 * the work's input data, as OfflineSignatureRepository.skipSignature enqueues it).
 */
class SignatureSkipWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val networkService: NetworkService
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val bookingId = inputData.getString(BOOKING_ID_KEY) ?: return Result.failure()
        val signatureType = inputData.getString(SIGNATURE_TYPE_KEY) ?: return Result.failure()
        val signatureApi = networkService.create(SignatureApi::class.java)
        val response = try {
            signatureApi.skipSignature(bookingId, SignatureSkipBody(signatureType))
        } catch (e: Exception) {
            return Result.retry()
        }
        return when {
            response.isSuccessful -> Result.success()
            // The server refuses the skip for good; a retry would get the same answer.
            response.code() in 400..499 -> Result.failure()
            else -> Result.retry()
        }
    }

    companion object {
        private const val BOOKING_ID_KEY = "bookingId"
        private const val SIGNATURE_TYPE_KEY = "signatureType"
    }
}
