package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

/**
 * Body of the forgot-password request.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordBody(
    val email: String,
)
