package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Warning information for a visit.
 *
 * @property message Human-readable warning message
 * @property level Severity level of the warning
 */
@JsonClass(generateAdapter = true)
data class VisitWarningData(
    @param:Json(name = "message")
    val message: String,

    @param:Json(name = "level")
    val level: String
)
