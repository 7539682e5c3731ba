/*
 * Checks a password for blankness first, then for fewer than eight characters, returning the first
 * failing error or Valid, so eight spaces report BLANK.
 */
package core.common.util.validator

import com.selsano.core.model.data.validator.PasswordValidationError
import com.selsano.core.model.data.validator.PasswordValidationResult

object PasswordValidator {
    fun isValid(password: String): PasswordValidationResult {
        if (password.isBlank()) return PasswordValidationResult.Invalid(PasswordValidationError.BLANK)
        if (password.length < 8) return PasswordValidationResult.Invalid(PasswordValidationError.TOO_SHORT)
        return PasswordValidationResult.Valid
    }
}
