/*
 * Holds leftText plus scheduled and total available time, each split into hours and minutes as
 * Doubles.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityReportWeekLocalData(
    val leftText: String,
    val scheduledHours: Double,
    val scheduledMinutes: Double,
    val totalAvailableHours: Double,
    val totalAvailableMinutes: Double
)
