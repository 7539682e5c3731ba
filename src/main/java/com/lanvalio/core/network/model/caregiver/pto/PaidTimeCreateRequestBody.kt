/*
 * Body of a paid-time create request: three required non-null JSON fields, the last a nested
 * PayRequestCreateBody object.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidTimeCreateRequestBody(
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "requestReason")
    val requestReason: String,
    @Json(name = "payRequest")
    val payRequest: PayRequestCreateBody,
)
