package com.lanvalio.features.shared.ui.settings.resetpassword

/**
 * Groups the three entered values; being private, it is visible only within this file.
 */
private data class Passwords(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
