package com.selsano.client.model.work.tasks

import android.content.Context
import androidx.work.WorkerParameters
import com.selsano.client.gateway.OfflineReportTaskGateway
import com.selsano.client.model.network.api.TasksApi
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import com.selsano.client.repository.tasks.TasksRepository
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.SyncWorker
import com.lanvalio.core.network.NetworkService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.bson.types.ObjectId
import retrofit2.Response

/**
 * Worker used for syncing offline task reports to the API in the background
 *
 * @param appContext the application context
 * @property networkService instance of [NetworkService] to be used for API requests
 * @property offlineReportTaskGateway instance of [OfflineReportTaskGateway] used for accessing
 * local data originating from perform report task workflow
 * @param workerParams parameters to setup this worker
 */
class TaskReportSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val networkService: NetworkService,
    private val offlineReportTaskGateway: OfflineReportTaskGateway,
    private val tasksRepository: TasksRepository
) : SyncWorker<TaskReportRequest, Unit>(appContext, workerParams) {

    /**
     * Accesses from offline storage the data that was used to create report task requests
     */
    override fun getModelObject(id: ObjectId): DataWithError<TaskReportRequest?> {
        // The offline ObjectId is only a storage key; the API calls use model.id instead.
        return offlineReportTaskGateway.getTaskReportDataByID(id)
    }

    /**
     * Performs sync by sending the report task request to the API
     */
    override fun performSync(model: TaskReportRequest): Response<Unit> {
        val tasksApi: TasksApi = networkService.create(TasksApi::class.java)
        // Both endpoints take the same request and model.id. isSubmit alone decides between a
        // final submission and an update.
        return if (model.isSubmit) submitTaskReport(model, tasksApi) else updateTaskReport(model, tasksApi)
    }

    /**
     * Sends update task report API [call] attempt via [tasksApi]
     */
    private fun updateTaskReport(model: TaskReportRequest, tasksApi: TasksApi): Response<Unit> {
        val call = tasksApi.updateTaskReportBlocking(model.id, model)
        Log.i(TAG, "Performing Task Report update for booking ${model.id}")
        // Blocking call on the worker thread; IOException is not caught here and goes to the
        // caller.
        return call.execute()
    }

    /**
     * Sends submit task report API [call] attempt via [tasksApi]
     */
    private fun submitTaskReport(model: TaskReportRequest, tasksApi: TasksApi): Response<Unit> {
        val call = tasksApi.submitTaskReportBlocking(model.id, model)
        Log.i(TAG, "Performing Task Report submit for booking ${model.id}")
        return call.execute()
    }

    /**
     * After an successful sync, this function deletes the given [model] data from offline storage
     */
    override fun performCleanup(id: ObjectId, model: TaskReportRequest): LocalVivError? {
        // Delete errors are only logged inside the callback. This method always returns null, so a
        // failed delete is never reported as a cleanup error.
        offlineReportTaskGateway.deleteTaskReportById(id) { localVivError ->
            localVivError?.let {
                Log.e(TAG, "Error occurred while performing Task data cleanup: ${it.logMessage}")
                return@deleteTaskReportById
            }
        }
        return null
    }

    /**
     * Clears the local submitted flag on the task with model.id, the same id sent to the API, so
     * the task no longer shows as submitted.
     */
    override fun performFallback(id: ObjectId, model: TaskReportRequest) {
        tasksRepository.updateTaskBlocking(model.id) {
            it.isSubmitted = false
        }
    }
}
