/*
 * Outcome of password validation: Valid, or Invalid carrying one PasswordValidationError.
 */
package com.selsano.core.model.data.validator

sealed class PasswordValidationResult {
    data object Valid : PasswordValidationResult()
    data class Invalid(val error: PasswordValidationError) : PasswordValidationResult()
}
