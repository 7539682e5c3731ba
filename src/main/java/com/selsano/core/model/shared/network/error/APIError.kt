/*
 * Holds one error entry from an API response as five required, non-null strings.
 */
package com.selsano.core.model.shared.network.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIError(
    val type: String,
    val userMessage: String,
    val localization: String,
    val message: String,
    val code: String
)
