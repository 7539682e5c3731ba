package com.selsano.client.model.dto.booking.tasks

import com.selsano.client.model.network.requests.tasks.TaskReportRequest
import org.bson.types.ObjectId

// Subtask sync data class to hold all the data needed for syncing subtasks
data class SubtaskSyncData(
    val entityId: ObjectId,
    val request: TaskReportRequest
)
