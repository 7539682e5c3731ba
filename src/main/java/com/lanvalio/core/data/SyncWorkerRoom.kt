package com.lanvalio.core.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.selsano.core.model.data.exception.UnrecoverableSyncException
import com.selsano.core.model.data.wrapper.LocalVivError
import core.common.logger.appLogger
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A [CoroutineWorker] responsible for synchronizing records from local storage to remote storage.
 *
 * @param Model the model object being sync'd to remote storage
 * @param Output the output type of a successful sync call
 */
abstract class SyncWorkerRoom<Model, Output>(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {

        /**
         * Key used for indicating the end time of a sync operation.
         */
        internal const val END_TIME_KEY = "endTime"

        /**
         * Key used for passing in the log information prefix.
         */
        internal const val LOG_INFO_KEY = "logInfo"

        /**
         * TAG used for log messages.
         */
        val TAG: String = SyncWorkerRoom::class.java.simpleName
    }

    protected var logInfo: String = "Syncing"

    /**
     * Stamps the completion time as epoch milliseconds under END_TIME_KEY, so callers can read
     * when the sync finished.
     */
    internal fun createOutputData() =
        Data.Builder()
            .putLong(END_TIME_KEY, Instant.now().toEpochMilli())
            .build()

    /**
     * Retrieves the next Model object from storage for sync'ing. If a model object is not
     * found or an error occurs, `null` is returned.
     *
     * @return the next Model object for sync'ing or `null`.
     */
    abstract suspend fun getModelObject(): Model?

    /**
     * Sync's the provided [Model] object.
     *
     * @param model The model being sync'd.
     * @return A [retrofit2.Response] object with the map of the server's response data
     */
    abstract suspend fun performSync(model: Model): Response<Output>

    /**
     * Cleans up the Model object following a successful or unrecoverable error during the sync
     * operation.
     * Note: This function should return only after the database write is guaranteed to have
     * happened.  Otherwise, a sync operation may start prior to the completion of this cleanup
     * operation and cause data to not be transmitted.
     *
     * @param model The model object being cleaned up.
     * @return null if cleanup was successful, otherwise a [LocalVivError] if execution failed.
     */
    abstract suspend fun performCleanup(model: Model): LocalVivError?

    /**
     * Any fallback required if an unexpected error occurs during the sync operation.
     *
     * @param model The model object for the failure.
     */
    open suspend fun performFallback(model: Model) {
        // Do nothing by default
    }

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {

            // A LOG_INFO_KEY input replaces the default "Syncing" prefix for every message this
            // run; without it the default stays.
            inputData.getString(LOG_INFO_KEY)?.let { logInfo = it }

            appLogger.i(TAG, "$logInfo: Starting sync work")
            val model = getModelObject()
            if (model == null) {
                appLogger.e(
                    TAG,
                    "$logInfo: Model data not found; nothing to sync, work complete; isStopped: $isStopped"
                )
                // No record is treated as finished work rather than an error, so nothing is
                // retried.
                return@withContext Result.success()
            }

            appLogger.i(TAG, "$logInfo: Performing sync")
            // If an unrecoverable exception is thrown during the sync, we want to fall back to a
            // best default.  In this case, delete the record from Room.
            val response = try {
                // Any exception other than UnrecoverableSyncException ends in a retry with
                // WorkManager backoff, and no attempt limit is applied on that path.
                performSync(model)
            } catch (e: Exception) {
                when (e) {
                    is UnrecoverableSyncException -> {
                        appLogger.e(
                            TAG,
                            "$logInfo: Sync attempt returned with unrecoverable error: ${e.message}; stopping worker"
                        )
                        // Fallback runs before cleanup so it still has the record to work with.
                        // This failure carries no output data, unlike the 4xx and 5xx failures
                        // below.
                        performFallback(model)
                        performCleanup(model)
                        return@withContext Result.failure()
                    }
                    else -> {
                        appLogger.e(
                            TAG,
                            "$logInfo: Sync attempt returned with error: ${e.message}; scheduling retry"
                        )
                        return@withContext Result.retry()
                    }
                }
            }

            if (response.isSuccessful) {
                // Cleanup must finish before success is returned, or a following sync could pick
                // up the same record again.
                performCleanup(model)
                // Indicate that the sync was complete.
                val outputData = createOutputData()
                appLogger.i(TAG, "$logInfo: Sync request succeeded")
                // Only logged: the record is already cleaned up, so success is still reported.
                if (isStopped) {
                    appLogger.w(TAG, "$logInfo: Worker in stopped state despite a completed sync")
                }
                return@withContext Result.success(outputData)
            } else {
                // On failure, defer to the server for how to proceed
                // Cases:
                // - 4xx: Stop the worker and delete the local record
                // - 5xx: Follow standard backoff procedure and schedule retry

                if (response.code() in 400..499) {
                    // Server side has indicated that retry is not possible, stop the work in case
                    // it is at the head of the queue and won't be able to be sent.
                    appLogger.e(
                        TAG,
                        "$logInfo: Sync request returned with ${response.code()}, stopping worker and deleting record"
                    )
                    performFallback(model)
                    performCleanup(model)
                    return@withContext Result.failure(createOutputData())
                } else if (response.code() in 500..599) {
                    // Server error returned
                    if (runAttemptCount >= 5) {
                        // Perform limited 5xx retry and fall over to unrecoverable error
                        appLogger.e(
                            TAG,
                            "$logInfo: Sync request returned with ${response.code()} after $runAttemptCount attempts; stopping worker and deleting record"
                        )
                        // runAttemptCount counts from 0, so reaching 5 means this is the sixth
                        // run: the first attempt plus five retries.
                        performFallback(model)
                        performCleanup(model)
                        return@withContext Result.failure(createOutputData())
                    } else {
                        // Continue retries with standard backoff
                        appLogger.e(
                            TAG,
                            "$logInfo: Sync request returned with ${response.code()} after $runAttemptCount attempts; scheduling retry"
                        )
                        // Before the limit, a 5xx leaves the record in place and WorkManager
                        // retries with its backoff policy.
                        return@withContext Result.retry()
                    }
                } else {
                    // Unexpected status.  Follow standard back-off procedure and retry
                    appLogger.w(
                        TAG,
                        "$logInfo: Sync request returned unsuccessfully, scheduling retry"
                    )
                    // Covers any other non-2xx code, such as 3xx. These are retried with no
                    // attempt limit and the record is kept.
                    return@withContext Result.retry()
                }
            }
        }
}
