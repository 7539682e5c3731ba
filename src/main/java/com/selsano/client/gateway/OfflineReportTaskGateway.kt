/*
 * Reads and deletes offline task reports kept as Realm records keyed by ObjectId, whose contents
 * field holds JSON. A read runs the query and the Moshi parse through DatabaseService and
 * repackages the outcome as a DataWithError holding either the parsed TaskReportRequest or the
 * error. A delete reports only failures, through the caller's callback.
 */
package com.selsano.client.gateway

import com.selsano.client.model.local.realm.RealmTaskReportData
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import com.selsano.client.realm.DatabaseService
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.json.moshi
import org.bson.types.ObjectId
import javax.inject.Inject

class OfflineReportTaskGateway @Inject constructor(
    private val databaseService: DatabaseService
) {


    private val TAG = this::class.java.simpleName

    private val taskReportDataEntity = RealmTaskReportData::class.java

    /**
     * The converter returns null when no record matches or its contents are null, so an absent
     * report shows up as null data.
     */
    fun getTaskReportDataByID(id: ObjectId): DataWithError<TaskReportRequest?> {

        val result = databaseService.performQueryForSingleResultBlocking(
            query = { realm ->
                realm
                    .where(taskReportDataEntity)
                    .equalTo(
                        RealmTaskReportData.RealmTaskReportDataKeys.ID.key,
                        id
                    ).findFirst()
            },
            converter = { taskReportData ->
                taskReportData?.contents?.let {
                    moshi.adapter(TaskReportRequest::class.java).fromJson(it)
                }
            }
        )

        // The error wins: any data returned alongside it is dropped.
        if (result.error != null)
            return DataWithError(null, result.error)

        return DataWithError(result.data, null)
    }

    fun deleteTaskReportById(id: ObjectId, function: (e: LocalVivError) -> Unit) {
        // findAll matches every record with this id, so duplicates go together; function runs only
        // for a non-null error, so a successful delete calls nothing.
        databaseService.deleteObjects(
            query = { realm ->
                realm.where(taskReportDataEntity)
                    .equalTo(RealmTaskReportData.RealmTaskReportDataKeys.ID.key, id)
                    .findAll()
            },
            callback = { error -> error?.let(function) }
        )
    }
}
