/*
 * Holds six fields, each bound to the JSON key of the same name; only description may be null.
 */
package com.selsano.client.model.network.requests.expenses

import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateExpenseRequest(
    @Json(name = "amount") val amount: Double,
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "description") val description: String?,
    @Json(name = "rate") val rate: Double,
    @Json(name = "attachments") val attachments: List<S3ImageMetadata>
)
