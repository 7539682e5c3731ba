/*
 * Holds lead status data; status is required and the other three fields may be null.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadStatusInfo(
    val status: String,
    val stage: String?,
    val phase: String?,
    val qualificationStatus: String?
)
