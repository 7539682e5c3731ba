/*
 * Keeps a visit's tasks in Realm and backs them with the network. Reads use non-empty local data
 * first and fall back to the network, and network results are written locally before they are
 * returned. Single-task reads and edits go straight to Realm, where each task's contents are
 * stored as BookingTask JSON that is decoded, changed by a caller lambda and encoded again.
 * Submission flags each valid, unsubmitted task as submitted and saves its request entities in one
 * transaction. Only after that commits is the sync data handed to the network source and the
 * booking's completed-task count raised.
 */
package com.selsano.client.repository.tasks

import androidx.work.WorkManager
import com.selsano.client.model.dto.booking.tasks.SubtaskSyncData
import com.selsano.client.model.dto.booking.tasks.TaskSyncData
import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.local.realm.RealmTask
import com.selsano.client.model.local.realm.RealmTaskData
import com.selsano.client.model.local.realm.RealmTaskReportData
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.realm.DatabaseService
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.client.repository.tasks.ext.toBookingTask
import com.selsano.client.repository.tasks.ext.toEntity
import com.selsano.client.repository.tasks.ext.toReportSubtaskRequestBody
import com.selsano.client.repository.tasks.ext.toReportTaskRequestBody
import com.selsano.client.repository.tasks.ext.toTaskRequestBody
import com.selsano.client.repository.tasks.validators.TasksValidationFactory
import com.selsano.core.model.consts.tasks.TaskType
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.json.moshi
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import core.common.logger.appLogger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlin.io.use

class TasksRepository @Inject constructor(
    private val databaseService: DatabaseService,
    private val networkService: NetworkService,
    private val workManager: WorkManager,
    private val offlineBookingRepository: OfflineBookingRepository
) {

    companion object {
        private const val TAG = "TasksRepository"
    }

    /**
     * Both sources are built here from the injected services rather than injected themselves, so
     * they share this repository's database and network instances.
     */
    private val tasksLocalSource = TasksLocalSource(databaseService)
    private val tasksNetworkSource = TasksNetworkSource(networkService, workManager)

    suspend fun getTasks(visitId: String, forceOnlineFetch: Boolean): DataWithError<List<BookingTask>?> {
        if (forceOnlineFetch) {
            // ignore local
            return getNetworkTasks(visitId = visitId)
        } else {
            val localTasks = tasksLocalSource.getVisitTasks(visitId = visitId)
            // An empty local list counts the same as no data. A visit with zero stored tasks
            // therefore always triggers a network fetch.
            return if (localTasks.data?.isNotEmpty() == true) {
                localTasks
            } else {
                getNetworkTasks(visitId = visitId)
            }
        }
    }

    /**
     * If the network call fails or returns null, the local copy is returned instead, and the
     * network error is dropped. That copy may be empty.
     */
    private suspend fun getNetworkTasks(visitId: String): DataWithError<List<BookingTask>?> {
        val (tasks, error) = tasksNetworkSource.getVisitTasks(visitId)
        return if (error == null && tasks != null) {
            // The stored result is returned, not the raw network list, so callers see what Realm
            // now holds.
            tasksLocalSource.insertAndGetTasks(remoteTasks = tasks, visitId = visitId)
        } else {
            tasksLocalSource.getVisitTasks(visitId = visitId)
        }
    }

    /**
     * Emits at most one value: the task, or null if it is missing or the query throws. If getRealm
     * returns null, nothing is emitted, and the flow stays open either way until the collector
     * cancels.
     */
    fun getTask(taskId: String): Flow<BookingTask?> {
        return callbackFlow {
            // The Realm query runs on a new thread inside a transaction, and the result is pushed
            // into the flow with trySend from that thread.
            thread {
                databaseService.getRealm()?.use { realm ->
                    realm.executeTransaction { it ->
                        try {
                            val bookingTaskOptional =
                                it.where(RealmTask::class.java).equalTo(RealmTask.RealmTaskKeys.ID.key, taskId)
                                    .findFirst()
                            if (bookingTaskOptional == null) {
                                Log.e(TAG, "Task not found")
                                trySend(null)
                            } else {
                                trySend(OfflineTasksMapper.convertRealmTaskToBookingTask(bookingTaskOptional))
                            }
                        } catch (e: Exception) {
                            Log.e(
                                TAG, "Something went wrong when fetching task with id : $taskId because ${e.message}"
                            )
                            trySend(null)
                        }
                    }
                }
            }
            // callbackFlow requires awaitClose to keep the producer alive; without it the flow
            // ends with an IllegalStateException once the block returns.
            awaitClose()
        }
    }

    suspend fun getTaskAwait(taskId: String): DataWithError<BookingTask?> {
        var tempTask: BookingTask? = null
        // tempTask is assigned inside the transaction lambda and read after it, so the result
        // depends on the lambda having run before safeTransactionAwait returns.
        val error = databaseService.safeTransactionAwait { it ->
            val bookingTaskOptional =
                it.where(RealmTask::class.java).equalTo(RealmTask.RealmTaskKeys.ID.key, taskId)
                    .findFirst()
            tempTask = bookingTaskOptional?.toBookingTask()
        }
        appLogger.e(TAG, "Task not found, error: ${error?.message}")
        return DataWithError(tempTask, error)
    }

    /**
     * The lambda mutates the decoded task in place, and those changes are written back as JSON.
     * onDone runs inside the async transaction block, before the commit, and only when the update
     * did not throw.
     */
    fun updateTaskAsync(taskId: String, predicate: (BookingTask) -> Unit, onDone: (BookingTask) -> Unit) {
        databaseService.getRealm()?.use {
            it.executeTransactionAsync { realm ->
                val taskDb = realm.where(RealmTask::class.java).equalTo(RealmTask.RealmTaskKeys.ID.key, taskId)
                    .findFirst()
                val bookingTask = if (taskDb != null) {
                    // A row with null contents counts as not found and is logged below, just like
                    // a missing row.
                    taskDb.contents?.let { moshi.adapter(BookingTask::class.java).fromJson(it) }
                } else {
                    null
                }
                bookingTask?.let {
                    try {
                        predicate.invoke(bookingTask)
                        // taskDb is non-null here because bookingTask can only be non-null when
                        // taskDb was found.
                        taskDb!!.contents = moshi.adapter(BookingTask::class.java).toJson(bookingTask)
                        realm.insertOrUpdate(taskDb)
                        onDone(bookingTask)
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to update task because: ${e.message}")
                    }
                }
                    ?: Log.e(TAG, "Unable to update task with id= $taskId, couldn't find the local copy.")
            }
        }
    }

    /**
     * Same read-modify-write as updateTaskAsync, but it blocks the calling thread until the
     * transaction finishes and offers no completion callback.
     */
    fun updateTaskBlocking(taskId: String, predicate: (BookingTask) -> Unit) {
        databaseService.getRealm()?.use {
            it.executeTransaction { realm ->
                val taskDb = realm.where(RealmTask::class.java).equalTo(RealmTask.RealmTaskKeys.ID.key, taskId)
                    .findFirst()
                val bookingTask = if (taskDb != null) {
                    taskDb.contents?.let { moshi.adapter(BookingTask::class.java).fromJson(it) }
                } else {
                    null
                }
                bookingTask?.let {
                    try {
                        predicate.invoke(bookingTask)
                        taskDb!!.contents = moshi.adapter(BookingTask::class.java).toJson(bookingTask)
                        realm.insertOrUpdate(taskDb)
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to update task because: ${e.message}")
                    }
                }
                    ?: Log.e(TAG, "Unable to update task with id= $taskId, couldn't find the local copy.")
            }
        }
    }

    /**
     * Collects sync data while it writes to Realm. A task is skipped when it is already submitted,
     * has no validator, is not Valid, or has an unknown type. Skipped tasks stay unsubmitted and
     * are picked up by a later call.
     */
    suspend fun submitTasks(visitId: String) {
        val taskSyncData = arrayListOf<TaskSyncData>()

        val error = databaseService.safeTransactionAwait { realm ->

            val reportsToPush = mutableListOf<RealmTaskReportData>()
            val tasksToPush = mutableListOf<RealmTaskData>()
            val updatedTasks = mutableListOf<RealmTask>()

            val tasks = realm.where(RealmTask::class.java)
                .equalTo(RealmTask.RealmTaskKeys.BID.key, visitId)
                .findAll()

            for (realmTask in tasks) {
                val bookingTask = realmTask.toBookingTask() ?: continue
                if (bookingTask.isSubmitted == true) {
                    continue
                }

                val validator = TasksValidationFactory.getValidator(bookingTask)
                if (validator == null) {
                    appLogger.e(TAG, "Unable to filter tasks for submission, Task validator is null. taskId : ${bookingTask.id}")
                    continue
                }
                // Invalid tasks are skipped without a log entry, unlike the null-validator and
                // unknown-type cases.
                if (validator.validate(bookingTask) !is TaskValidationStatus.Valid) continue

                val type = TaskType.getType(bookingTask.taskType)
                if (type == null) {
                    appLogger.e(TAG, "task submission error: Unknown task type ${bookingTask.taskType}")
                    continue
                }

                // The flag is set before toEntity so the updated row written back records the task
                // as submitted.
                bookingTask.isSubmitted = true
                updatedTasks.add(bookingTask.toEntity(realmTask))

                // A REPORT task adds one report entity per subtask plus one for the task itself.
                // For example, a report with 3 subtasks adds 4 rows to reportsToPush and 1
                // TaskSyncData. Other types add a single task entity.
                when (type) {
                    TaskType.REPORT -> {
                        val subtasksData = bookingTask.subSubTasks.map {
                            val submitTaskRequest = it.toReportSubtaskRequestBody(bookingTask.id)
                            val subtaskEntity = submitTaskRequest.toEntity()
                            reportsToPush.add(subtaskEntity)
                            SubtaskSyncData(entityId = subtaskEntity.id, request = submitTaskRequest)
                        }

                        val taskReportRequest = bookingTask.toReportTaskRequestBody()
                        val reportTaskEntity = taskReportRequest.toEntity()

                        val taskData = TaskSyncData.Report(
                            entityId = reportTaskEntity.id,
                            taskRequest = taskReportRequest,
                            subtasksRequests = subtasksData
                        )
                        reportsToPush.add(reportTaskEntity)
                        taskSyncData.add(taskData)
                    }
                    else -> {

                        val taskRequest = bookingTask.toTaskRequestBody()
                        val realmData = taskRequest.toEntity()
                        val taskData = TaskSyncData.Task(entityId = realmData.id, taskRequest = taskRequest)
                        taskSyncData.add(taskData)
                        tasksToPush.add(realmData)
                    }
                }
            }

            // All three lists are written in the same transaction as the reads, so the submitted
            // flags and the request entities commit together.
            realm.insertOrUpdate(reportsToPush)
            realm.insertOrUpdate(tasksToPush)
            realm.insertOrUpdate(updatedTasks)
        }
        // On a transaction error nothing is enqueued or counted, even though taskSyncData may
        // already hold entries built inside the lambda.
        if (error != null) {
            appLogger.e(TAG, "Something wrong went with submitting tasks for visit $visitId. Cause: ${error.logMessage}")
            return
        }
        appLogger.i(TAG, "Submitting ${taskSyncData.size} for visit id: $visitId")
        tasksNetworkSource.enqueueTasks(taskSyncData, visitId)
        // The count grows by the number of top-level tasks submitted, not subtasks. It grows by
        // zero when nothing qualified.
        offlineBookingRepository.incrementCompletedTaskCountForBooking(bid = visitId, submittedTasksCount = taskSyncData.size)
    }

    suspend fun insertTasks(remoteTasks: List<BookingTask>) {
        tasksLocalSource.insertTasks(remoteTasks)
    }

    /**
     * Runs synchronously with no suspend. It sends only subtasks that validate as Valid and does
     * not mark the parent task or its subtasks as submitted.
     */
    fun syncReportTaskProgressToPortal(taskId: String) {
        val data = tasksLocalSource.getTask(taskId).data ?: run {
            Log.e(TAG, "Unable to sync report tasks progress for task $taskId, task is null")
            return
        }
        val realmSubtasks = mutableListOf<RealmTaskReportData>()
        // mapNotNull drops invalid subtasks, including those with no validator, whose status is
        // null. Each kept subtask gets its own one-time request tied to its saved entity id.
        val workerRequests = data.subSubTasks.mapNotNull {
            val validator = TasksValidationFactory.getValidator(it)
            val status = validator?.validate(it)
            if (status is TaskValidationStatus.Valid) {
                val submitTaskRequest = it.toReportSubtaskRequestBody(taskId)
                val subtaskEntity = submitTaskRequest.toEntity()
                realmSubtasks.add(subtaskEntity)
                tasksNetworkSource.generateOneTimeRequest(submitTaskRequest.id, isSubtask = true, entityId = subtaskEntity.id)
            } else {
                null
            }
        }
        // The subtask entities are saved before the requests are handed to the network source. If
        // saving fails, nothing is scheduled.
        val error = databaseService.saveObjectsBlocking(realmSubtasks)
        if (error != null) {
            appLogger.e(TAG, "failed to store progress sync request data, error: ${error.logMessage}")
            return
        }
        // The requests are grouped under the parent task's bid. If no subtask was valid, the list
        // passed is empty.
        tasksNetworkSource.syncReportTasks(data.bid, workerRequests, null)
    }
}
