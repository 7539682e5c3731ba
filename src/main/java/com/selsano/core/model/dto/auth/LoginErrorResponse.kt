/*
 * Error body whose status, code and message are all required.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginErrorResponse(
    val status: Int,
    val code: String,
    val message: String,
)
