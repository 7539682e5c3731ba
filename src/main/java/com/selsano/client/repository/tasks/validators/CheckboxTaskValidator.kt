/*
 * Treats a checkbox answer as valid once its value is a non-empty list; a missing, empty or
 * non-list value counts as untouched, never invalid.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask

class CheckboxTaskValidator : TasksValidator() {
    public override fun validateValue(bookingTask: BaseTask): TaskValidationStatus {
        return if ((bookingTask.completedValue as? List<*>)?.isNotEmpty() == true) {
            TaskValidationStatus.Valid()
        } else {
            TaskValidationStatus.Untouched
        }
    }
}
