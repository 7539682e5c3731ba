/*
 * Carries the current and new password strings of a password reset request.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestBody(
    val currentPassword: String,
    val newPassword: String,
)
