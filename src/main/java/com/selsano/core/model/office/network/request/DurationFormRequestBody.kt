/*
 * Moshi model of one visit's timing and billing, sent as a JSON object whose keys are the names in
 * each annotation.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids and billing may be null; the three time strings and the Boolean flag must be present.
 */
@JsonClass(generateAdapter = true)
data class DurationFormRequestBody(
    @Json(name = "id") val id: String?,
    @Json(name = "caregiverId") val caregiverId: String?,
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "visitTypeId") val visitTypeId: String?,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "timeZoneId") val timeZoneId: String,
    @Json(name = "billing") val billing: Billing?,
    @Json(name = "wasCaregiverChangedWithoutManualRateChange")
    val wasCaregiverChangedWithoutManualRateChange: Boolean,
)
