/*
 * Holds five optional lists of visit request bodies (changed, new, deleted, new recurring, changed
 * recurring), each null by default, with a Moshi-generated adapter.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningsReportRequest(
 val changedVisits: List<VisitUpsertRequestBody>? = null,
 val newVisits: List<VisitUpsertRequestBody>? = null,
 val deletedVisits: List<VisitUpsertRequestBody>? = null,
 val newRecurringVisits: List<VisitUpsertRequestBody>? = null,
 val changedRecurringVisits: List<VisitUpsertRequestBody>? = null
)
