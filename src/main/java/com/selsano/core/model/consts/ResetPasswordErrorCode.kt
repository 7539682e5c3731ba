/*
 * Two constants for reset-password failures: password strength or an invalid current password.
 */
package com.selsano.core.model.consts

enum class ResetPasswordErrorCode {
    PASSWORD_STRENGTH_ERROR,
    CURRENT_PASSWORD_INVALID
}
