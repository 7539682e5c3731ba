/*
 * Holds a booking payload whose fields are all nullable, so any may be absent from JSON.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CData (
    val minsAway: String?,
    val selectedTask: TimelineItemTask?,
    val caregiver: TimelineItemCgData?,
    val notes: String?,
    val files: List<TimelineItemFile>?,
)
