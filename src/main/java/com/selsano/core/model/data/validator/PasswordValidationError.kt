/*
 * Reasons a password can fail validation: blank or too short.
 */
package com.selsano.core.model.data.validator

enum class PasswordValidationError {
    BLANK,
    TOO_SHORT,
}
