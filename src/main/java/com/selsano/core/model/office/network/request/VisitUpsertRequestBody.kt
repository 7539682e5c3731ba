/*
 * Holds the data for a visit create-or-update request, including optional billing and repeat
 * settings, and is serialized to JSON with Moshi.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VisitUpsertRequestBody(
    val id: String?,
    val addressId: String,
    val billing: Billing?,
    val caregiverId: String?,
    val clientId: String,
    @Json(name = "endTime")
    val endOffsetDateTime: OffsetDateTime,
    val isForBookingSetUpdate: Boolean,
    val nextDay: Boolean,
    val repeat: RepeatRequestBody?,
    @Json(name = "startTime")
    val startOffsetDateTime: OffsetDateTime,
    val timeZoneId: String,
    val visitTypeId: String,
    var variantVisitIdsToReplace: List<String>,
    var variantVisitIdsToKeep: List<String>,
)
