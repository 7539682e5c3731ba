/*
 * Pairs a status with its color name, which asExternalModel matches against EVVColorStatus.
 */
package com.lanvalio.core.database.room.models.office

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVDateTimeConfigEntity(
    val status: String,
    val statusColor: String,
)
