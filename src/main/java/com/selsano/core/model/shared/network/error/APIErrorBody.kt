/*
 * Wraps the list of APIError entries that an error response carries.
 */
package com.selsano.core.model.shared.network.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIErrorBody(
    val errors: List<APIError>
)
