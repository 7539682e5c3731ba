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
        completedDuration = completedDuration,
        id = id,
        completedTime = completedTime,
        completedUnitId = completedUnitId,
        completedValue = completedValue,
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

    // This is the main report entry: id carries this task's own id, no subtaskId, and isSubmit
    // is true.
    return TaskReportRequest(
        id = id,
        completedUnitId = completedUnitId,
        completedValue = completedValue,
        completedDuration = completedDuration,
        completedTime = completedTime,
        gpsCoords = gpsCoords,
        isSubmit = true
    )
}

fun BookingSubTask.toReportSubtaskRequestBody(taskId: String): TaskReportRequest {
    val completedValue: Any? = if (isNA == true) {
        "N/A"
    } else {
        completedValue
    }

    val completedUnitId: String? = if (isNA == true) null else completedUnitId

    // The sub-task entry carries its own id as subtaskId and the given parent task id as id. No
    // duration, time or GPS are sent.
    return TaskReportRequest(
        subtaskId = id,
        completedUnitId = completedUnitId,
        completedValue = completedValue,
        id = taskId,
        isSubmit = false
    )
}
