/*
 * Records where a lead came from, with optional details and referrer data.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadSourceInfo(
    val source: String?,
    val sourceDetails: String?,
    val referrerInfo: LeadReferrerInfo?
)
