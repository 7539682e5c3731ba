/*
 * Describes single sign-on settings: whether it is enabled, whether it is enforced, and the
 * provider name, all non-null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSO(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "enforce")
    val enforce: Boolean,

    @Json(name = "provider")
    val provider: String, // Authentication provider
)
