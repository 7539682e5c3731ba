/*
 * Base for all task validators: validate runs the subclass's value check first and adds time and
 * duration checks only when that check passes.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask
import com.selsano.client.model.network.responses.tasks.BookingTask

abstract class TasksValidator {
    fun validate(bookingTask: BaseTask): TaskValidationStatus {
        val validationStatus = validateValue(bookingTask)
        // Non-Valid results and N/A answers are returned unchanged, so time and duration are never
        // checked for them.
        if (validationStatus !is TaskValidationStatus.Valid || validationStatus.isNA) {
            return validationStatus
        }

        // Example: if time is not hidden and is missing, and duration is shown as 0.0, the result
        // is Invalid with timeError and durationError true and valueError false.
        if (bookingTask is BookingTask) {
            val isTimeInvalid = validateTime(bookingTask)
            val isDurationInvalid = validateDuration(bookingTask)

            if (isTimeInvalid || isDurationInvalid) {
                return TaskValidationStatus.Invalid(
                    valueError = false,
                    timeError = isTimeInvalid,
                    durationError = isDurationInvalid
                )
            }
        }
        return TaskValidationStatus.Valid()
    }


    /**
     * Returns true when invalid: the time is shown but no completedTime is set.
     */
    fun validateTime(bookingTask: BaseTask): Boolean {
        return !bookingTask.hideOverrideTime && bookingTask.completedTime == null
    }

    /**
     * Returns true when invalid: duration is shown and is null or exactly 0.0.
     */
    fun validateDuration(bookingTask: BaseTask): Boolean {
        return bookingTask.showDuration &&
                (bookingTask.completedDuration == null || bookingTask.completedDuration == 0.0)
    }

    abstract fun validateValue(bookingTask: BaseTask): TaskValidationStatus
}
