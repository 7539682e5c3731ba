package com.lanvalio.core.database.room.models.office.centralschedule

import com.squareup.moshi.JsonClass

/**
 * A client or caregiver of a central schedule visit, stored as JSON text in its visit's row. Only
 * id is required.
 */
@JsonClass(generateAdapter = true)
data class ScheduleUserEntity(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val name: String?
)
