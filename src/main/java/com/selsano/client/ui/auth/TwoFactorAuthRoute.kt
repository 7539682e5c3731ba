/*
 * Serializable data class carrying an email and password together as one
 * kotlinx.serialization-encodable value.
 */
package com.selsano.client.ui.auth

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorAuthRoute(
    val email: String,
    val password: String,
)
