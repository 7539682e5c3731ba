/*
 * Validates a report task by running the matching question validator over each sub-task it
 * currently shows and merging the results.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.repository.tasks.conditionals.ReportTasksConditionalInteractor
import com.selsano.client.repository.tasks.ext.getApplicableSubTasks

class ReportTaskValidator : TasksValidator() {
    /**
     * Set as a side effect of each validateValue call: the count of shown sub-tasks that are not
     * Valid, including those without a validator.
     */
    var tasksRemaining = 0

    override fun validateValue(bookingTask: BaseTask): TaskValidationStatus {
        // Throws ClassCastException unless the task is a BookingTask.
        val subTasks = (bookingTask as BookingTask).getApplicableSubTasks(ReportTasksConditionalInteractor())
        val incompleteSubTasks = subTasks.map { subTask ->
            TasksValidationFactory.getQuestionsValidator(subTask)?.validate(subTask)
        }
        tasksRemaining = subTasks.size - incompleteSubTasks.count { it is TaskValidationStatus.Valid }
        // Any Invalid wins, then all Valid, and an empty list is Valid. Example: results Valid,
        // Untouched and null give Untouched with tasksRemaining 2.
        return when {
            incompleteSubTasks.any { it is TaskValidationStatus.Invalid } -> TaskValidationStatus.Invalid(valueError = true)
            incompleteSubTasks.all { it is TaskValidationStatus.Valid } -> TaskValidationStatus.Valid()
            else -> TaskValidationStatus.Untouched
        }
    }
}
