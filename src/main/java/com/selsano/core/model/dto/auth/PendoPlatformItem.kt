/*
 * Carries the Android Pendo API key and scheme id, either of which may be null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendoPlatformItem(
    @Json(name = "apiKey")
    val apiKey: String?,

    @Json(name = "schemeId")
    val schemeId: String?
)
