/*
 * Accepts a radio-style answer as soon as any value is set, whatever its type; a null value counts
 * as untouched rather than invalid.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask

class RadioTaskValidator : TasksValidator() {
    public override fun validateValue(bookingTask: BaseTask): TaskValidationStatus {
        return if (bookingTask.completedValue != null) {
            TaskValidationStatus.Valid()
        } else {
            TaskValidationStatus.Untouched
        }
    }
}
