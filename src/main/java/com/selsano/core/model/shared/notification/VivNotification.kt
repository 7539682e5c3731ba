/*
 * Notification payload holding an optional aps section and an optional url.
 */
package com.selsano.core.model.shared.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VivNotification(
    @Json(name = "aps")
  val aps: Aps?,
    @Json(name = "url")
  val url: String?,
)
