/*
 * Holds one timesheet read from JSON by TimesheetJsonAdapter; every property is required and
 * non-null.
 */
package com.selsano.core.model.caregiver.network.timesheet

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Timesheet(
    val id: String,
    val timesheetNum: String,
    val date: OffsetDateTime,
    val total: Double,
    val hours: Double,
    val rate: Double,
)
