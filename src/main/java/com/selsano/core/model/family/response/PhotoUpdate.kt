/*
 * Holds an optional note and url string, mapped from JSON by PhotoUpdateJsonAdapter.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUpdate(
	@Json(name = "note") val note: String?,
	@Json(name = "url") val url: String?
)
