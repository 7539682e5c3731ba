/*
 * Holds a nullable fileData, read from the JSON key _800 and not from the property name.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineItemFile(
    @Json(name = "_800")
    val fileData: TimelineItemFileData?,
)
