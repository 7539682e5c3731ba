/*
 * Request body for submitting a finished task, turned to JSON by a generated Moshi adapter. Only
 * the task id is required, and every completion detail defaults to null.
 */
package com.selsano.client.model.network.requests.tasks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The Date and Any fields need the Moshi instance to have adapters that can handle them.
 */
@JsonClass(generateAdapter = true)
data class SubmitTaskRequest (

    @Json(name = "completedDuration")
    val completedDuration: Double? = null,

    @Json(name = "completedNotes")
    val completedNotes: String? = null,

    @Json(name = "completedTime")
    val completedTime: Date? = null,

    @Json(name = "completedUnitId")
    val completedUnitId: String? = null,

    @Json(name = "completedValue")
    val completedValue: Any? = null,

    @Json(name = "gpsCoords")
    val gpsCoords: List<Double>? = null,

    @Json(name = "id")
    val id: String

)
