/*
 * Picks a new validator for a task: report tasks get ReportTaskValidator, and all others are
 * chosen by question type.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.network.responses.tasks.BaseTask
import com.selsano.core.model.consts.tasks.TaskQuestionType
import com.selsano.core.model.consts.tasks.TaskType
import core.common.logger.appLogger

object TasksValidationFactory {
    private val TAG = "TasksValidationFactory"
    fun getValidator(baseTask: BaseTask): TasksValidator? {
        return when (TaskType.getType(baseTask.taskType)) {
            TaskType.REPORT -> ReportTaskValidator()
            else -> getQuestionsValidator(baseTask)
        }
    }

    fun getQuestionsValidator(baseTask: BaseTask): TasksValidator? {
        // This when has no else branch, so a new TaskQuestionType constant fails to compile until
        // it is mapped here.
        return when (TaskQuestionType.getType(baseTask.questionType)) {
            // An unknown question type is logged and yields null, which callers must handle;
            // ReportTaskValidator counts such a sub-task as not Valid.
            null -> {
                appLogger.e(TAG, "Unexpected question type ${baseTask.questionType} for task ${baseTask.id}")
                null
            }
            TaskQuestionType.RADIO -> RadioTaskValidator()
            TaskQuestionType.SCALE -> RadioTaskValidator()
            TaskQuestionType.TEXT -> TextTaskValidator()
            TaskQuestionType.NUMBER -> NumberTaskValidator()
            TaskQuestionType.CHECKBOX -> CheckboxTaskValidator()
        }
    }
}
