package com.selsano.core.model.consts.tasks

/**
 * apiValue is the task type string of a visit task.
 */
enum class TaskType(val apiValue: String) {
    TASK("Task"),
    REPORT("Report");

    companion object {
        /**
         * Matched ignoring case; an unknown or null value gives null.
         */
        fun getType(value: String?): TaskType? =
            entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) }
    }
}
