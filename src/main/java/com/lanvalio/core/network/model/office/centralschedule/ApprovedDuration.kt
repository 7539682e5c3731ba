/*
 * Pairs a duration number with a status string, and both are required.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApprovedDuration(
    val duration: Long,
    val status: String
)
