/*
 * Validates a numeric answer, held as text, against the bounds of the chosen unit once N/A and
 * blank input have been handled.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask

class NumberTaskValidator : TasksValidator() {
    public override fun validateValue(bookingTask: BaseTask): TaskValidationStatus {
        if (bookingTask.isNA == true) {
            return TaskValidationStatus.Valid(isNA = true)
        }

        val units = bookingTask.units
        val foundUnit = units.find { it.id == bookingTask.completedUnitId }
        val completedValueStr = bookingTask.completedValue as? String

        if (completedValueStr.isNullOrBlank()) {
            return TaskValidationStatus.Untouched
        }

        // A non-numeric string becomes 0.0 here, so with bounds 1 to 10 the input "abc" fails as
        // below the minimum.
        val completedValue = completedValueStr.toDoubleOrNull() ?: 0.0

        // When the task has units, the chosen unit id must match one of them; with no units at
        // all, both bounds stay null and the value passes.
        return if (foundUnit == null && units.isNotEmpty()) {
            TaskValidationStatus.Invalid(valueError = true)
        } else {
            val min = foundUnit?.minimum
            val max = foundUnit?.maximum

            if (min == null && max == null) {
                TaskValidationStatus.Valid()
            } else if (min != null && max != null) {
                // Both bounds are inclusive: with 1 and 10, "10" passes and "12" fails, while a
                // unit with only one bound always fails.
                if (completedValueStr.isBlank() || completedValue > max || completedValue < min) {
                    TaskValidationStatus.Invalid(valueError = true)
                } else {
                    TaskValidationStatus.Valid()
                }
            } else {
                TaskValidationStatus.Invalid(valueError = true)
            }
        }
    }
}
