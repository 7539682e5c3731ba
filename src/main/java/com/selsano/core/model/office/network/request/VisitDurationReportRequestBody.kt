/*
 * Carries a visit duration report request: only startTime, endTime and timeZoneId are required,
 * and every other field may be null.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitDurationReportRequestBody(
    val id: String?,
    val caregiverId: String?,
    val clientId: String?,
    val visitTypeId: String?,
    val startTime: String,
    val endTime: String,
    val timeZoneId: String,
    val billing: Billing?,
)
