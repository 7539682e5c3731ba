package com.selsano.client.model.work.clients

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selsano.client.model.network.api.ClientApi
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException

/**
 * Background Worker that will send an API request to the Maven platform, recording that a client had viewed a
 * care plan form
 */
class CareplanViewedWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val networkService: NetworkService
) : Worker(appContext, workerParams) {

    /**
     * Worker runs doWork on a background thread, so the blocking execute below is allowed here.
     * Only IOException is caught; any other exception propagates out of doWork.
     */
    override fun doWork(): Result {
        //Obtain the required parameters from the input data, output log info
        val clientId: String? = inputData.getString(CLIENT_ID_KEY)
        val formId: String? = inputData.getString(FORM_ID_KEY)
        val logInfo = "Viewed careplan form $formId for client $clientId"
        Log.i(TAG, "$logInfo: Starting sync work")
        //Check if parameters are provided.
        if (clientId == null || formId == null) {
            Log.e(TAG, "$logInfo: Missing parameters for sync, stopping worker")
            // Input data stays the same on every retry, so a missing id can never succeed and is
            // failed instead of retried.
            return Result.failure()
        }
        //Performing sync
        Log.i(TAG, "$logInfo: Performing sync")
        val clientApi: ClientApi = networkService.create(ClientApi::class.java)
        val syncCall = clientApi.recordCareplanViewBlocking(clientId, formId)
        return try {
            val response = syncCall.execute()
            // Null is handled as transient and retried rather than treated as an error response.
            if (response == null) {
                //Null response
                Log.e(TAG, "$logInfo: Sync attempt returned null, scheduling retry")
                Result.retry()
            } else if (response.isSuccessful) {
                //Successful
                Log.i(TAG, "$logInfo: Sync request succeeded")
                Result.success()
            } else if (response.code() in 400..599) {
                //Response error, code 4xx or 5xx
                Log.e(
                    TAG,
                    "$logInfo: Sync request returned with ${response.code()}, stopping worker and deleting record"
                )
                // Any 4xx or 5xx ends the work for good, including server errors, so those
                // requests are not attempted again.
                Result.failure()
            } else {
                //Other unsuccessful response codes
                Log.w(TAG, "$logInfo: Sync request returned unsuccessfully, scheduling retry")
                // Non-success codes outside 400..599, such as 3xx, are retried.
                Result.retry()
            }
        } catch (e: IOException) {
            // I/O errors such as lost connectivity are treated as transient and retried.
            Log.e(TAG, "$logInfo: Sync attempt returned with error: ${e.message}; scheduling retry")
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "CareplanViewedWorker"

        /**
         * These keys must match the ones used when building this worker's input data.
         */
        const val CLIENT_ID_KEY = "clientId"
        const val FORM_ID_KEY = "formId"
    }
}
