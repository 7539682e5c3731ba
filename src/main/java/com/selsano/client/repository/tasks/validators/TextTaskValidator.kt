/*
 * Validates a text task's answer: an explicit N/A passes, blank or non-string text counts as
 * untouched, and otherwise the text length is checked against optional minimum and maximum bounds.
 */
package com.selsano.client.repository.tasks.validators

import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.network.responses.tasks.BaseTask

class TextTaskValidator: TasksValidator() {

    override fun validateValue(
        bookingTask: BaseTask
    ): TaskValidationStatus {
        // isNA is nullable, so only an explicit true skips checking and counts the task as valid
        // whatever text it holds.
        if (bookingTask.isNA == true)
            return TaskValidationStatus.Valid(true)

        // A completed value that is not a String becomes null here, so it is reported as Untouched
        // rather than Invalid.
        val completedValue = bookingTask.completedValue as? String?
        val minTextLength = bookingTask.minTextLength
        val maxTextLength = bookingTask.maxTextLength
        return if (
            completedValue.isNullOrBlank()
        ) {
            TaskValidationStatus.Untouched
        } else if (
            minTextLength != null
            || maxTextLength != null
        ) {
            val minLength = minTextLength ?: DEFAULT_MIN_TEXT_LENGTH
            var maxLength = maxTextLength ?: DEFAULT_MAX_TEXT_LENGTH
            // An inverted range drops the maximum. For example, min 5 and max 3 makes max
            // Int.MAX_VALUE, so "abc" (3 characters) is Invalid with minLengthError 5.
            if (maxLength < minLength) {
                maxLength = DEFAULT_MAX_TEXT_LENGTH
            }
            val hasFailedLengthLimit = completedValue.count() < minLength
            val hasFailedHighLimit = completedValue.count() > maxLength
            return if (
                hasFailedLengthLimit
            ) {
                // The minimum is checked first, so a too-short text reports only the minimum
                // error.
                TaskValidationStatus.Invalid(
                    minLengthError = minLength
                )
            } else if (
                hasFailedHighLimit
            ) {
                TaskValidationStatus.Invalid(
                    maxLengthError = maxLength
                )
            } else
                TaskValidationStatus.Valid()
        } else
            TaskValidationStatus.Valid()
    }

    /**
     * A missing bound falls back to these values, which leaves that side of the length range
     * unlimited.
     */
    companion object {
        private const val DEFAULT_MIN_TEXT_LENGTH = 0
        private const val DEFAULT_MAX_TEXT_LENGTH = Int.MAX_VALUE
    }
}
