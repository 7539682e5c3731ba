/*
 * Update request body in which both the reason and the pay-request part are nullable and have no
 * defaults.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidTimeUpdateRequestBody(

    @Json (name = "requestReason")
    val requestReason: String?,

    @Json (name = "payRequest")
    val payRequest: PayRequestUpdateBody?
)
