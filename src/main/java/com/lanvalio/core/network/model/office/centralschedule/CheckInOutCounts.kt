package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Check in/out counts
 */
@JsonClass(generateAdapter = true)
data class CheckInOutCounts(
    @Json(name = "checkIn")
    val checkIn: Int,

    @Json(name = "checkOut")
    val checkOut: Int,

    @Json(name = "totalVisits")
    val totalVisits: Int?
)
