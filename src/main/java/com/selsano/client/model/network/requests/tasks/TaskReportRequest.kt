/*
 * Report on a task's completion, optionally tied to a subtask, turned to JSON by a generated Moshi
 * adapter. It carries the submission's completion fields except notes, plus a required isSubmit
 * flag.
 */
package com.selsano.client.model.network.requests.tasks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TaskReportRequest (

    @Json(name = "completedUnitId")
    val completedUnitId: String? = null,

    @Json(name = "completedValue")
    val completedValue: Any? = null,

    /* Identifies the subtask this report refers to, if any. */
    @Json(name = "subtaskId")
    val subtaskId: String? = null,

    /* Task ID */
    val id: String,

    @Json(name = "completedDuration")
    val completedDuration: Double? = null,

    @Json(name = "completedTime")
    val completedTime: Date? = null,

    @Json(name = "gpsCoords")
    val gpsCoords: List<Double>? = null,

    var isSubmit: Boolean
)
