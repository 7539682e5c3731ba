/*
 * Holds two optional token strings, with the JSON key "token" mapped onto the jwtToken property.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationToken(
    @param:Json(name = "authToken") val authToken: String?,
    @param:Json(name = "token") val jwtToken: String?,
)
