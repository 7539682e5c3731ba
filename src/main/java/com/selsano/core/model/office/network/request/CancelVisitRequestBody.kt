/*
 * Cancel-visit request: a required reason and flag, and an optional edit reason.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelVisitRequestBody(
    val cancellationReason: String,
    val createOpenVisit: Boolean,
    val editReason: String?,
)
