/*
 * Request body that pairs the visit with an optional earlier edit state of the same shape.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationRequestBody(
    @Json(name = "visit") val visit: DurationFormRequestBody,
    @Json(name = "previousVisitEditState") val previousVisitEditState: DurationFormRequestBody?,
)
