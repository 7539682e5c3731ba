/*
 * Holds the visit bodies sent for a warnings report, grouped into five optional lists that default
 * to null, so any group may be left out.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningsReportRequest(
    val changedVisits: List<VisitUpsertRequestBody>? = null,
    val newVisits: List<VisitUpsertRequestBody>? = null,
    val deletedVisits: List<VisitUpsertRequestBody>? = null,
    val newRecurringVisits: List<VisitUpsertRequestBody>? = null,
    val changedRecurringVisits: List<VisitUpsertRequestBody>? = null,
)
