/*
 * Response model for one location: identifier, display name, time zone identifier and PTO policy
 * HTML text, all required strings.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PTOLocationResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "timezoneId")
    val timezoneId: String,
    @Json(name = "ptoPolicyHTML")
    val ptoPolicyHTML: String
)
