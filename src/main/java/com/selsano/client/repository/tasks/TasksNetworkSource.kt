/*
 * Fetches a visit's tasks from the server and schedules background WorkManager jobs that sync task
 * and report results. Every scheduled job requires a connected network, is tagged "essentialSync",
 * and carries two input strings: a log message and the entity's ObjectId as hex. All jobs for one
 * visit go into one unique work chain named by the visit id with APPEND_OR_REPLACE, so later
 * submissions queue behind earlier ones. enqueueTasks is the entry point: a plain task becomes one
 * TaskSyncWorker job, and a report becomes TaskReportSyncWorker jobs for its subtasks followed by
 * one for the report.
 */
package com.selsano.client.repository.tasks

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selsano.client.model.dto.booking.tasks.TaskSyncData
import com.selsano.client.model.network.api.TasksApi
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.model.work.tasks.TaskReportSyncWorker
import com.selsano.client.model.work.tasks.TaskSyncWorker
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.network.NetworkService
import org.bson.types.ObjectId

class TasksNetworkSource constructor(
    private val networkService: NetworkService,
    private val workManager: WorkManager,
) : TasksDataSource {
    /**
     * Created once per source instance from the injected NetworkService and reused by every
     * request.
     */
    private val api: TasksApi = networkService.create(TasksApi::class.java)

    override suspend fun getVisitTasks(visitId: String): DataWithError<List<BookingTask>?> {
        val result = networkService.makeSuspendableNetworkRequest { api.getVisitTasks(visitId) }
        // Any failure gives null data with a generic LocalVivError, so callers cannot tell causes
        // apart; on success the list is copied into a new ArrayList and error is null.
        return DataWithError(
            data = result.getOrNull()?.let { ArrayList(it) },
            error = if (result.exceptionOrNull() != null) LocalVivError() else null
        )
    }

    private fun submitTask(visitId: String, taskSyncData: TaskSyncData.Task) {
        val taskRequest =
            getTaskRequest(visitId, taskSyncData)
        // Using the visit id as the unique name appends this job to any pending work for the same
        // visit; with APPEND_OR_REPLACE, a failed or cancelled existing chain is replaced rather
        // than blocking the new job.
        workManager.enqueueUniqueWork(visitId, ExistingWorkPolicy.APPEND_OR_REPLACE, taskRequest)
    }

    fun getTaskRequest(
        visitId: String,
        taskSyncData: TaskSyncData.Task,
    ): OneTimeWorkRequest {
        val logInfo = "Submit task ${taskSyncData.taskRequest.id} for booking $visitId"
        // Worker input keys are "logInfo" and "recordId"; recordId is the task entity's id, not
        // the task request id, which appears only in the log text.
        val data =
            androidx.work.Data.Builder()
                .putAll(
                    mapOf(
                        "logInfo" to logInfo,
                        "recordId" to taskSyncData.entityId.toHexString(),
                    )
                ).build()
        val constraints =
            Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // The shared tag groups these jobs with the report jobs built by generateOneTimeRequest.
        return OneTimeWorkRequest
            .Builder(TaskSyncWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .addTag("essentialSync")
            .build()
    }

    private fun submitReportTask(visitId: String, reportTaskSyncData: TaskSyncData.Report) {
        // Only the report's own request id appears in this job's log text; each subtask job logs
        // its own subtask request id instead.
        val reportRequest = generateOneTimeRequest(
            reportTaskSyncData.taskRequest.id,
            false,
            reportTaskSyncData.entityId
        )
        val subtaskRequests = reportTaskSyncData.subtasksRequests.map {
            generateOneTimeRequest(it.request.id, true, it.entityId)
        }
        syncReportTasks(visitId, subtaskRequests, reportRequest)
    }

    fun syncReportTasks(
        visitId: String,
        subtasksSyncRequests: List<OneTimeWorkRequest>,
        reportTaskSyncRequest: OneTimeWorkRequest?
    ) {
        // With no subtasks only the report request is enqueued, appended to the visit chain.
        if (subtasksSyncRequests.isEmpty()) {
            reportTaskSyncRequest?.let {
                workManager.enqueueUniqueWork(visitId, ExistingWorkPolicy.APPEND_OR_REPLACE, it)
            }
            return
        }
        // Passing the whole list makes all subtask jobs one step of the visit chain that can run
        // in parallel; for example, three subtasks form one step of three jobs.
        var syncWork = workManager
            .beginUniqueWork(
                visitId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                subtasksSyncRequests
            )
        reportTaskSyncRequest?.let {
            // then makes the report job wait until every subtask job in the step has finished
            // successfully.
            syncWork = syncWork.then(it)
        }
        // Nothing is scheduled until enqueue runs on the built continuation.
        syncWork.enqueue()
    }

    fun generateOneTimeRequest(
        id: String,
        isSubtask: Boolean,
        entityId: ObjectId
    ): OneTimeWorkRequest {
        val logInfo =
            "Submit ${if (isSubtask) "Subtask" else "Task"} for report task $id"
        val data =
            Data.Builder()
                .putAll(
                    mapOf(
                        "logInfo" to logInfo,
                        "recordId" to entityId.toHexString()
                    )
                )
                .build()

        val constraints =
            Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        return OneTimeWorkRequest
            .Builder(TaskReportSyncWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .addTag("essentialSync")
            .build()
    }

    fun enqueueTasks(tasksToSync: ArrayList<TaskSyncData>, visitId: String) {
        // Items are submitted in list order onto the same visit chain, so each one waits behind
        // those before it.
        tasksToSync.forEach {
            when (it) {
                is TaskSyncData.Report -> submitReportTask(visitId, it)
                is TaskSyncData.Task -> submitTask(visitId, it)
            }
        }
    }
}
