/*
 * Converts booking tasks and request bodies to and from Realm entities by storing them as JSON
 * text from the shared moshi instance.
 */
package com.selsano.client.repository.tasks.ext

import com.selsano.client.model.local.realm.RealmTask
import com.selsano.client.model.local.realm.RealmTaskData
import com.selsano.client.model.local.realm.RealmTaskReportData
import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.core.model.json.moshi

fun BookingTask.toEntity(existingEntity: RealmTask? = null): RealmTask {
    val json = moshi.adapter(BookingTask::class.java).toJson(this)
    // An existing entity keeps its own bid and id and only has its contents replaced; otherwise a
    // new entity takes both from the task.
    val returnEntity = existingEntity ?: RealmTask().apply { bid = this@toEntity.bid; id = this@toEntity.id }
    returnEntity.contents = json
    return returnEntity
}

fun RealmTask.toBookingTask(): BookingTask? {
    // Null contents give null, while malformed JSON makes the adapter throw.
    return contents?.let {
        moshi.adapter(BookingTask::class.java).fromJson(it)
    }
}

fun SubmitTaskRequest.toEntity() =
    RealmTaskData(
        contents = moshi.adapter(SubmitTaskRequest::class.java).toJson(this)
    )

fun TaskReportRequest.toEntity() =
    RealmTaskReportData(
        contents = moshi.adapter(TaskReportRequest::class.java).toJson(this)
    )
