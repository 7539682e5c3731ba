package com.lanvalio.features.shared.ui.settings.resetpassword

/**
 * Groups the three entered values; internal, so ResetPasswordViewModel can build it.
 */
internal data class Passwords(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
