/*
 * Holds the optional billing details of a duration report for Moshi serialization.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationReportResponse(
    val billing: Billing?,
)
