/*
 * Holds one booking subtask with its question type and its own display state for a report.
 */
package com.selsano.client.model.dto.report

import com.selsano.client.model.network.responses.tasks.BookingSubTask
import com.selsano.core.model.consts.tasks.TaskQuestionType

/**
 * Every field except taskQuestionType is a var, so an instance can be changed in place.
 */
data class ReportUiDto(
    var subtask: BookingSubTask,
    val taskQuestionType: TaskQuestionType,
    var isVisible: Boolean,
    var hasDivider: Boolean = true,
    var errorMessage: String? = null
)
