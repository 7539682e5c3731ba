/*
 * Holds four required, non-null string fields mapped by name from JSON through Moshi annotations;
 * nothing here checks their contents.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "timezoneId") val timezoneId: String,
    @Json(name = "ptoPolicyHTML") val ptoPolicyHTML: String
)
