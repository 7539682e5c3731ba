/*
 * Wraps the Android entry of the Pendo settings, which must be present.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendoPlatform(
    @Json(name = "android")
    val android: PendoPlatformItem
)
