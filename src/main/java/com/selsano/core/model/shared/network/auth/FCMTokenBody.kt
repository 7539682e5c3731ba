/*
 * Carries a device token as the sole field of a JSON request body.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FCMTokenBody(
    val deviceToken: String,
)
