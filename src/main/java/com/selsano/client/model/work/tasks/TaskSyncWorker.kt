package com.selsano.client.model.work.tasks

import android.content.Context
import androidx.work.WorkerParameters
import com.selsano.client.gateway.OfflineTaskGateway
import com.selsano.client.model.network.api.TasksApi
import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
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
 * Worker used for syncing offline task submissions to the API in the background
 *
 * @param appContext the application context
 * @property networkService instance of [NetworkService] to be used for API requests
 * @property offlineTaskGateway instance of [OfflineTaskGateway] used for accessing
 * local data originating from task workflow
 * @param workerParams parameters to setup this worker
 */
class TaskSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val networkService: NetworkService,
    private val offlineTaskGateway: OfflineTaskGateway,
    private val tasksRepository: TasksRepository
) : SyncWorker<SubmitTaskRequest, Unit>(appContext, workerParams) {

    /**
     * Accesses from offline storage the data that was used to create submit task requests
     */
    override fun getModelObject(id: ObjectId): DataWithError<SubmitTaskRequest?> {
        // Looks the request up by its offline ObjectId. This id differs from model.id, which
        // identifies the task to the API.
        return offlineTaskGateway.getTaskDataById(id)
    }

    /**
     * Performs sync by sending the submit task request to the API
     */
    override fun performSync(model: SubmitTaskRequest): Response<Unit> {
        //Sending the request to the API
        val tasksApi: TasksApi = networkService.create(TasksApi::class.java)
        val call = tasksApi.submitTaskBlocking(model.id, model)
        // Blocking call; IOException is not caught here and goes to the caller.
        return call.execute()
    }

    /**
     * After an successful sync, this function deletes the given [model] data from offline storage
     */
    override fun performCleanup(id: ObjectId, model: SubmitTaskRequest): LocalVivError? {
        // Delete errors are only logged. This always returns null, so cleanup never reports a
        // failure.
        offlineTaskGateway.deleteTaskById(id) { localVivError ->
            localVivError?.let {
                Log.e(TAG, "$logInfo: Error occurred while performing Task data cleanup: ${it.logMessage}")
                return@deleteTaskById
            }
        }
        return null
    }

    /**
     * Resets the local submitted flag for the task with model.id, so it no longer shows as
     * submitted.
     */
    override fun performFallback(id: ObjectId, model: SubmitTaskRequest) {
        tasksRepository.updateTaskBlocking(model.id) {
            it.isSubmitted = false
        }
    }
}
