/*
 * Request payload of five strings and one boolean, all non-null, serialized through a generated
 * Moshi adapter.
 */
package com.selsano.core.model.shared.network.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoRequestBody(
    val type: String,
    val deviceName: String,
    val deviceOs: String,
    val version: String,
    val notificationsEnabled: Boolean,
    val language: String
)
