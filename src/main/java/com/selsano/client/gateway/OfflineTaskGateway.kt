/*
 * Fetches and deletes offline task submissions stored as Realm records whose contents field holds
 * JSON, looked up by ObjectId. Reads go through DatabaseService, which runs the query and the
 * Moshi parse into a SubmitTaskRequest; the outcome is returned as DataWithError carrying either
 * the value or the error. Deletes notify the caller only on failure.
 */
package com.selsano.client.gateway

import com.selsano.client.model.local.realm.RealmTaskData
import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
import com.selsano.client.realm.DatabaseService
import com.selsano.core.model.data.wrapper.DataWithError
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.json.moshi
import org.bson.types.ObjectId
import javax.inject.Inject

class OfflineTaskGateway @Inject constructor(
    private val databaseService: DatabaseService
) {
    private val TAG = "OfflineTaskGateway"
    private val tasksDataEntity = RealmTaskData::class.java

    /**
     * If no record has this id, or its contents are null, the converter yields null rather than
     * parsing; findFirst takes one record when several share the id.
     */
    fun getTaskDataById(id: ObjectId): DataWithError<SubmitTaskRequest?> {

        val result = databaseService.performQueryForSingleResultBlocking(
            query = { realm ->
                realm
                    .where(tasksDataEntity)
                    .equalTo(
                        RealmTaskData.RealmTaskDataKeys.ID.key,
                        id
                    ).findFirst()
            },
            converter = { taskData ->
                taskData?.contents?.let {
                    moshi.adapter(SubmitTaskRequest::class.java).fromJson(it)
                }
            }
        )

        // Data is discarded whenever an error is present, so callers never get both.
        if (result.error != null)
            return DataWithError(null, result.error)

        return DataWithError(result.data, null)
    }
    /**
     * Every record with the id is removed; the callback forwards only non-null errors, so success
     * is silent.
     */
    fun deleteTaskById(id: ObjectId, function: (e: LocalVivError) -> Unit) {
        databaseService.deleteObjects(
            query = { realm ->
                realm.where(tasksDataEntity)
                    .equalTo(RealmTaskData.RealmTaskDataKeys.ID.key, id)
                    .findAll()
            },
            callback = { error -> error?.let(function) }
        )
    }


}
