/*
 * Declares the properties of a task response, each tagged with the JSON key Moshi maps it to. The
 * val properties stay fixed once parsed. The var properties (showDuration, completedDuration,
 * hideOverrideTime, completedTime, completedValue, completedUnitId, isNA, isSubmitted) can be
 * changed afterwards. isNA and isSubmitted have no @Json name.
 */
package com.selsano.client.model.network.responses.tasks

import com.squareup.moshi.Json

import java.util.Date

interface BaseTask {

    @Json(name = "id")
    val id: String

    @Json(name = "category")
    val category: String

    @Json(name = "header")
    val header: String

    @Json(name = "customerHeader")
    val customerHeader: String

    @Json(name = "taskType")
    val taskType: String

    @Json(name = "questionType")
    val questionType: String?

    @Json(name = "options")
    val options: List<BookingTaskOption>?

    @Json(name = "units")
    val units: List<BookingTaskUnit>

    @Json(name = "allowNAValue")
    val allowNAValue: Boolean

    @Json(name = "showDuration")
    var showDuration: Boolean

    /**
     * completedDuration, completedTime and completedValue are nullable so a task that is not yet
     * completed can leave them empty.
     */
    @Json(name = "completedDuration")
    var completedDuration: Double?

    @Json(name = "hideOverrideTime")
    var hideOverrideTime: Boolean

    @Json(name = "completedTime")
    var completedTime: Date?

    @Json(name = "completedValue")
    var completedValue: Any?

    @Json(name = "completedUnitId")
    var completedUnitId: String?

    var isNA: Boolean?

    var isSubmitted: Boolean?

    @Json(name = "minTextLength")
    val minTextLength: Int?

    @Json(name = "maxTextLength")
    val maxTextLength: Int?

    @Json(name = "order")
    val order: Int?

    @Json(name = "completedNotes")
    val completedNotes: String?

    @Json(name = "placeholder")
    val placeholder: String?

    @Json(name = "taskTime")
    val taskTime: String?
}
