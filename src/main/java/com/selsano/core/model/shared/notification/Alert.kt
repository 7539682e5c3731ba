/*
 * JSON notification alert whose body and title may each be absent or null.
 */
package com.selsano.core.model.shared.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    @Json(name = "body")
  val body: String?,
    @Json(name = "title")
  val title: String?
)
