/*
 * Holds form validation results, each with nullable string resource IDs for field errors and a
 * validity flag derived from them.
 */
package com.selsano.client.ui.auth

import androidx.annotation.StringRes

sealed class ValidationEvent {
    /**
     * isValid defaults to true only when both error IDs are null, but an explicitly passed value
     * overrides that default.
     */
    data class LoginValidation(
        @StringRes val emailErrorRes: Int?,
        @StringRes val passwordErrorRes: Int?,
        val isValid: Boolean = emailErrorRes == null && passwordErrorRes == null,
    )

    data class OrganizationValidation(
        @StringRes val organizationErrorRes: Int?,
        val isValid: Boolean = organizationErrorRes == null,
    )

    data class ForgotPasswordValidation(
        @StringRes val emailErrorRes: Int?,
        val isValid: Boolean = emailErrorRes == null,
    )
}
