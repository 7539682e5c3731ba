package com.selsano.client.repository.tasks

import com.selsano.client.model.local.realm.RealmTask
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.realm.DatabaseService
import com.selsano.client.repository.tasks.ext.toBookingTask
import com.selsano.client.repository.tasks.ext.toEntity
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.json.getMoshi
import io.realm.Realm

/**
 * Local Datasource for Tasks
 *
 */

class TasksLocalSource(private val databaseService: DatabaseService) : TasksDataSource {

    /**
     * Get tasks from local database
     */
    override suspend fun getVisitTasks(visitId: String): DataWithError<List<BookingTask>?> {
        // Stored tasks whose contents cannot be decoded to a task are left out of the result.
        return databaseService.performQueryAwait({
            it.where(RealmTask::class.java)
              .equalTo(RealmTask.RealmTaskKeys.BID.key, visitId)
              .findAll()
        }) {
            OfflineTasksMapper.convertRealmTaskListToBookingTask(it)
        }.let { (data, error) -> DataWithError(data, error) }
    }

    /**
     * Get local task by its [taskId]
     */
    fun getTask(taskId: String): DataWithError<BookingTask?> {
        return databaseService.performQueryForSingleResultBlocking({
            it.where(RealmTask::class.java)
              .equalTo(RealmTask.RealmTaskKeys.ID.key, taskId)
              .findFirst()
        }) {
            OfflineTasksMapper.convertRealmTaskToBookingTask(it)
        }
    }

    /**
     * Gets tasks from local db by [visitId] after inserting given [remoteTasks]
     *
     * @param remoteTasks tasks from remote
     * @param visitId booking id [bid]
     */
    suspend fun insertAndGetTasks(
        remoteTasks: List<BookingTask>,
        visitId: String
    ): DataWithError<List<BookingTask>?> {
        var localTasks: List<BookingTask>? = null
        val error = databaseService.safeTransactionAwait({
            val resolvedConflictTasks = resolveConflicts(
                remoteTasks = remoteTasks,
                visitId = visitId,
                realmTransaction = it
            )
            // This is built from the merged records, not re-queried. It holds only tasks present
            // in remoteTasks, although other local rows for the visit stay stored.
            localTasks = resolvedConflictTasks.mapNotNull {
                it.toBookingTask()
            }.takeIf { it.isNotEmpty() }
            it.insertOrUpdate(resolvedConflictTasks)
        })
        return DataWithError(data = localTasks, error = error)
    }

    /**
     * Inserts given [remoteTasks] to local db
     *
     * @param remoteTasks tasks from remote
     */
    suspend fun insertTasks(remoteTasks: List<BookingTask>): LocalVivError? {
        // Merged rows are copied into new objects because resolveConflicts can return managed
        // rows, and the delete below invalidates those.
        return databaseService.safeTransactionAwait({ transaction ->
            val localTasks = resolveConflicts(
                remoteTasks = remoteTasks,
                visitId = null,
                realmTransaction = transaction
            ).map { RealmTask(it.id, it.bid, it.contents) }
            // Conflicts must be resolved before this delete so that local completion state carries
            // over. Local tasks absent from remoteTasks are removed.
            transaction.delete(RealmTask::class.java)
            transaction.insertOrUpdate(localTasks)
        })
    }

    /**
     * Resolves conflicts between [remoteTasks] and local db
     *
     * @param visitId booking id [bid]
     * @param remoteTasks tasks from remote
     * @param realmTransaction to perform tasks
     */
    private fun resolveConflicts(
        remoteTasks: List<BookingTask>,
        visitId: String? = null,
        realmTransaction: Realm
    ): ArrayList<RealmTask> {
        // A null visitId compares against every stored task.
        val localRecords = realmTransaction.where(RealmTask::class.java).run {
            if (visitId != null) {
                equalTo(RealmTask.RealmTaskKeys.BID.key, visitId)
            } else {
                this
            }
        }.findAll()

        val mergedItems = arrayListOf<RealmTask>()
        remoteTasks.forEach { task ->
            if (task.completedValue != null) {
                // If remote task has a value of completed, it means it was submitted by user. No need to check db and remote.
                // We can directly insert it with completed value, since all tasks has same task id and replacing should be
                // fine
                task.isSubmitted = true
                mergedItems.add(task.toEntity())
            } else {
                // Get task from db. If null there is no conflict.
                val realmTask = localRecords.firstOrNull { it.id == task.id }
                val localTask = realmTask?.let { it.toBookingTask() }
                if (localTask != null) {
                    // complete fields from remote. Merge these 2 different tasks.
                    task.apply {
                        completedValue = localTask?.completedValue
                        completedDuration = localTask?.completedDuration
                        completedTime = localTask?.completedTime
                        completedUnitId = localTask?.completedUnitId
                        subSubTasks = localTask.subSubTasks
                        isNA = localTask.isNA
                        isSubmitted = localTask.isSubmitted
                    }
                    // Set modified task to original db record
                    realmTask!!.contents = getMoshi().adapter(BookingTask::class.java).toJson(task)
                    mergedItems.add(realmTask)
                } else {
                    // no conflict
                    mergedItems.add(task.toEntity())
                }

            }
        }
        return mergedItems
    }

}
