/*
 * Holds an optional error code returned by a password reset call.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(
    val errorCode: String?,
)
