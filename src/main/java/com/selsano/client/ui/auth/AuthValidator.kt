package com.selsano.client.ui.auth

import android.text.TextUtils
import com.selsano.client.R
import com.selsano.core.model.dto.auth.UserCredentials

object AuthValidator {

    /**
     * Validate the user's email address.
     * Returns an error string resource if validation fails, or null if the email is valid.
     */
    private fun validateEmail(email: String): Int? {
        // Empty is checked before the "@" test, so a blank field reports "required" rather than
        // "invalid".
        val isEmailEmpty = TextUtils.isEmpty(email)
        // Any string containing "@" passes, e.g. "a@" is accepted and "user.example" is rejected.
        val isValidEmail = email.contains("@")

        if (isEmailEmpty) {
            return R.string.error_field_required
        }
        if (!isValidEmail) {
            return R.string.error_invalid_email
        }
        return null
    }

    /**
     * Validate the user's password.
     * Returns an error string resource if validation fails, or null if the password is valid.
     */
    private fun validatePassword(password: String): Int? {
        val isPasswordEmpty = TextUtils.isEmpty(password)
        // At least five characters: "abcd" fails, "abcde" passes.
        val isPasswordLongEnough = password.length > 4

        if (isPasswordEmpty) {
            return R.string.error_field_required
        }
        if (!isPasswordLongEnough) {
            return R.string.error_invalid_password
        }
        return null
    }

    /**
     * Validate the organization name.
     * Returns an error string resource if validation fails, or null if the organization name is valid.
     */
    private fun validateOrganizationName(organizationName: String): Int? {
        // isBlank treats whitespace-only as missing; email and password reject only zero length.
        return if (organizationName.isBlank()) {
            R.string.error_field_required
        } else {
            null
        }
    }

    /**
     * Validate the user's login credentials.
     * Returns a LoginValidation object with email and password error resource IDs, each null if that field has no error.
     */
    fun loginValidation(credentials: UserCredentials): ValidationEvent.LoginValidation {
        // Each field is checked on its own, so both errors can be reported together.
        return ValidationEvent.LoginValidation(
            emailErrorRes = validateEmail(credentials.email),
            passwordErrorRes = validatePassword(credentials.password),
        )
    }

    fun validateForgotPassword(email: String): ValidationEvent.ForgotPasswordValidation {
        return ValidationEvent.ForgotPasswordValidation(
            emailErrorRes = validateEmail(email),
        )
    }

    fun validateOrganization(organizationName: String): ValidationEvent.OrganizationValidation {
        return ValidationEvent.OrganizationValidation(
            organizationErrorRes = validateOrganizationName(organizationName),
        )
    }
}
