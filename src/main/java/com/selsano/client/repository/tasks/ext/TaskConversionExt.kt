package com.selsano.client.repository.tasks.ext

import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import com.selsano.client.model.network.responses.tasks.BookingSubTask
import com.selsano.client.model.network.responses.tasks.BookingTask

fun BookingTask.toTaskRequestBody(gpsCoords: List<Double>? = null): SubmitTaskRequest {
    // When isNA is true, the value is sent as the literal "N/A" and the unit as null. A null isNA
    // counts as false.
    val completedValue: Any? = if (isNA == true) {
        "N/A"
    } else {
        completedValue
    }

    val completedUnitId: String? = if (isNA == true) null else completedUnitId

    return SubmitTaskRequest(
        duration = completedDuration,
        taskId = id,
        time = completedTime,
        unit = completedUnitId,
        value = completedValue,
        gpsCoords = gpsCoords
    )
}

fun BookingTask.toReportTaskRequestBody(gpsCoords: List<Double>? = null): TaskReportRequest {
    val completedValue: Any? = if (isNA == true) {
        "N/A"
    } else {
        completedValue
    }

    val completedUnitId: String? = if (isNA == true) null else completedUnitId

    // This is the main report entry: parentId carries this task's own id and isMain is true.
    return TaskReportRequest(
        parentId = id,
        unit = completedUnitId,
        value = completedValue,
        duration = completedDuration,
        time = completedTime,
        gpsCoords = gpsCoords,
        isMain = true
    )
}

fun BookingSubTask.toReportSubtaskRequestBody(taskId: String): TaskReportRequest {
    val completedValue: Any? = if (isNA == true) {
        "N/A"
    } else {
        completedValue
    }

    val completedUnitId: String? = if (isNA == true) null else completedUnitId

    // The sub-task entry carries its own id as taskId and the given parent id as parentId. No
    // duration, time or GPS are sent.
    return TaskReportRequest(
        taskId = id,
        unit = completedUnitId,
        value = completedValue,
        parentId = taskId,
        isMain = false
    )
}
