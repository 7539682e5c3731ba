/*
 * Pairs a required OffsetDateTime with two required strings, status and statusColor. The status
 * field uses its own property name as the JSON key.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CentralScheduleDateTimeWithStatusResponse(
    @Json(name = "dateTime")
    val dateTime: OffsetDateTime,
    val status: String,
    @Json(name = "statusColor")
    val statusColor: String
)
