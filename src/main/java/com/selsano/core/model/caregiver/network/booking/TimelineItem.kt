/*
 * Timeline entry whose fields are all nullable. The JSON keys _id and d map to id and date.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimelineItem(
    @Json(name = "_id") val id: String?,
    val st: String?,
    val cdata: CData?,
    @Json(name = "d") val date: OffsetDateTime?,
)
