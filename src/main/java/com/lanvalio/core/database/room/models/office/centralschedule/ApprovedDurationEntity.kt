/*
 * Pairs a duration with a status string and has Moshi generate its JSON adapter.
 */
package com.lanvalio.core.database.room.models.office.centralschedule

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApprovedDurationEntity(
    val duration: Long,
    val status: String
)
