/*
 * Holds one week's availability report as five JSON-mapped fields. toLocalEntity copies it into
 * AvailabilityReportWeekLocalData.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.AvailabilityReportWeekLocalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityReportWeek(
    val leftText: String,
    val scheduledHours: Double,
    val scheduledMinutes: Double,
    val totalAvailableHours: Double,
    val totalAvailableMinutes: Double
) {
    /**
     * Copies all five fields by name, unchanged, with no conversion between the hours and minutes
     * values.
     */
    fun toLocalEntity(): AvailabilityReportWeekLocalData {
        return AvailabilityReportWeekLocalData(
            leftText = leftText,
            scheduledHours = scheduledHours,
            scheduledMinutes = scheduledMinutes,
            totalAvailableHours = totalAvailableHours,
            totalAvailableMinutes = totalAvailableMinutes
        )
    }
}
