/*
 * Groups the fields of a visit request body for Moshi code generation and reuses
 * VisitEditReasonResponse as the optional edit reason. Several fields are nullable, and the two
 * OffsetDateTime values use the JSON names startTime and endTime. The two variant visit id lists
 * are var, so they can be reassigned after construction.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.request.RepeatRequestBody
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
    val warningsReportId: String?,
    val editReason: VisitEditReasonResponse?,
    val restoreCancelledVisit: Boolean?
) {

}
