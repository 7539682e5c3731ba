/*
 * Describes one pending task upload, either as a plain task submission or as a report with its
 * subtask reports, each tied to a local ObjectId.
 */
package com.selsano.client.model.dto.booking.tasks

import com.selsano.client.model.network.requests.tasks.SubmitTaskRequest
import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import org.bson.types.ObjectId

// Sealed class to handle different types of sync data
sealed class TaskSyncData {
    data class Task(
        val entityId: ObjectId,
        val taskRequest: SubmitTaskRequest
    ) : TaskSyncData()

    /**
     * The subtask requests travel with their parent report, and each one keeps its own entity id.
     */
    data class Report(
        val entityId: ObjectId,
        val taskRequest: TaskReportRequest,
        val subtasksRequests: List<SubtaskSyncData>
    ) : TaskSyncData()
}
