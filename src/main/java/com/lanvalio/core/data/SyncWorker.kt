/*
 * Base WorkManager worker that pushes one stored record, named by an ObjectId string in its input
 * data, to a server. doWork parses the ID, loads the model through getModelObject, calls
 * performSync and maps the result to a WorkManager Result. Load errors, ordinary exceptions, 5xx
 * responses under the attempt limit and other unsuccessful codes retry. An
 * UnrecoverableSyncException, a 4xx response or a 5xx at the limit fails permanently after
 * performFallback then performCleanup; success runs only performCleanup and returns an end time.
 */
package com.lanvalio.core.data

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.selsano.core.model.data.exception.UnrecoverableSyncException
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError

import core.common.logger.appLogger

import java.io.IOException
import java.time.Instant

import org.bson.types.ObjectId

import retrofit2.Response

/**
 * Model is the stored record type and Output the body type of the Retrofit response returned by
 * performSync.
 */
abstract class SyncWorker<Model, Output>(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Prefix for every log line; replaced when the input data carries LOG_INFO_KEY, so separate
     * enqueued jobs can be told apart in logs.
     */
    protected var logInfo: String = "Syncing"

    override fun doWork(): Result {
        inputData.getString(LOG_INFO_KEY)?.let {
            logInfo = it
        }
        appLogger.i(TAG, "$logInfo: Starting sync work")
        // A missing or malformed ID will not change on a retry, so the work fails permanently.
        val recordId = getObjectIdFromInputData()
        if (recordId == null) {
            appLogger.e(
                TAG,
                "$logInfo: Failed to reconstruct ObjectId from input data, stopping worker"
            )
            return Result.failure()
        }
        appLogger.i(TAG, "$logInfo: Record ID is $recordId")

        val modelObject = getModelObject(recordId)
        // The error is checked before the data, so a result carrying both still schedules a retry.
        modelObject.error?.let {
            // Possibly a temporary issue
            appLogger.e(TAG, "$logInfo: Error fetching model data, scheduling retry: ${it.logMessage}")
            return Result.retry()
        }
        val model = modelObject.data
        if (model == null) {
            // Something went sideways, remove job
            appLogger.e(
                TAG,
                "$logInfo: Model data not found; nothing to sync, work complete; isStopped: $isStopped"
            )
            // Success ends the job without fallback or cleanup, since there is no model to pass to
            // them.
            return Result.success()
        }
        appLogger.i(TAG, "$logInfo: Performing sync")

        // Only UnrecoverableSyncException ends the work; any other exception, including an
        // IOException, retries with no attempt limit in this method.
        val response = try {
            performSync(model)
        } catch (ex: Exception) {
            if (ex is UnrecoverableSyncException) {
                appLogger.e(
                    TAG,
                    "$logInfo: Sync attempt returned with unrecoverable error: ${ex.message}; stopping worker"
                )
                // On every permanent-failure path, fallback is called before cleanup, both with
                // the same id and model.
                performFallback(recordId, model)
                performCleanup(recordId, model)
                return Result.failure()
            } else {
                appLogger.e(
                    TAG,
                    "$logInfo: Sync attempt returned with error: ${ex.message}; scheduling retry"
                )
                // Interpret exception generously
                return Result.retry()
            }
        }
        when {
            response.isSuccessful -> {
                performCleanup(recordId, model)
                // The output holds only END_TIME_KEY, the epoch milliseconds at which this result
                // was built.
                val outputData = createOutputData()
                appLogger.i(TAG, "$logInfo: Sync request succeeded")
                if (isStopped) {
                    appLogger.w(TAG, "$logInfo: Worker in stopped state despite a completed sync")
                }
                return Result.success(outputData)
            }
            // Client errors get no retry; the work fails at once after fallback and cleanup.
            response.code() in 400..499 -> {
                appLogger.e(
                    TAG,
                    "$logInfo: Sync request returned with ${response.code()}, stopping worker and deleting record"
                )
                performFallback(recordId, model)
                performCleanup(recordId, model)
                return Result.failure(createOutputData())
            }
            response.code() in 500..599 -> {
                // Server-side
                return if (runAttemptCount >= MAX_ATTEMPTS) {
                    appLogger.e(
                        TAG,
                        "$logInfo: Sync request returned with ${response.code()} after $runAttemptCount attempts; stopping worker and deleting record"
                    )
                    performFallback(recordId, model)
                    performCleanup(recordId, model)
                    Result.failure(createOutputData())
                } else {
                    appLogger.e(
                        TAG,
                        "$logInfo: Sync request returned with ${response.code()} after $runAttemptCount attempts; scheduling retry"
                    )
                    Result.retry()
                }
            }
            else -> {
                // Just try again
                appLogger.w(TAG, "$logInfo: Sync request returned unsuccessfully, scheduling retry")
                // Reached by unsuccessful codes outside 400 to 599, such as 3xx, which retry with
                // no attempt limit.
                return Result.retry()
            }
        }
    }

    /**
     * Only logs; doWork is not interrupted and reads isStopped only to add it to log messages.
     */
    override fun onStopped() {
        super.onStopped()
        appLogger.w(TAG, "$logInfo: Worker has been stopped")
    }

    /**
     * A string that is not a valid ObjectId makes the constructor throw IllegalArgumentException,
     * which becomes null and fails the work.
     */
    private fun getObjectIdFromInputData(): ObjectId? {
        val recordIdString = inputData.getString(RECORD_ID_KEY)
        return try {
            ObjectId(recordIdString)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    private fun createOutputData(): Data {
        return Data.Builder()
            .putLong(END_TIME_KEY, Instant.now().toEpochMilli())
            .build()
    }

    /**
     * Returns data and error together; doWork retries on error and finishes successfully without
     * syncing when data is null.
     */
    abstract fun getModelObject(id: ObjectId): DataWithError<Model?>

    @Throws(IOException::class)
    abstract fun performSync(model: Model): Response<Output>

    /**
     * Hook for the permanent-failure paths; the default does nothing.
     */
    open fun performFallback(id: ObjectId, model: Model) {
        // This method intentionally left empty
    }

    /**
     * Runs on success and after fallback on each permanent failure; doWork ignores the returned
     * error.
     */
    abstract fun performCleanup(id: ObjectId, model: Model): LocalVivError?

    companion object {
        val TAG: String = SyncWorker::class.java.simpleName

        const val LOG_INFO_KEY = "logInfo"
        const val RECORD_ID_KEY = "recordId"
        const val END_TIME_KEY = "endTime"
        const val ESSENTIAL_SYNC_WORK_TAG = "essentialSync"
        const val NON_ESSENTIAL_SYNC_WORK_TAG = "nonEssentialSync"

        // Compared with runAttemptCount only when the response is a 5xx.
        const val MAX_ATTEMPTS = 5
    }

}
