/*
 * Holds a completed count and a total count for tasks, with no check that one stays within the
 * other.
 */
package com.selsano.client.model.dto.tasks

data class TasksChartDto(
    val completedTasks: Int,
    val totalTasks: Int
) {
}
