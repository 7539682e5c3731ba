/*
 * Closed set of validation outcomes, so an exhaustive when needs no else branch; Invalid records
 * each failed check in its own field.
 */
package com.selsano.client.model.dto.booking.tasks

sealed class TaskValidationStatus {
    data class Valid(val isNA: Boolean = false) : TaskValidationStatus()
    data object Untouched : TaskValidationStatus()
    data class Invalid(val valueError: Boolean = false,
    val minLengthError: Int? = null,
    val maxLengthError: Int? = null, val timeError: Boolean = false, val durationError: Boolean = false) : TaskValidationStatus()
}
