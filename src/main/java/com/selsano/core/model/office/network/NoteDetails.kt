/*
 * Full record of one note as exchanged over the network, with Moshi mapping JSON keys such as gid,
 * reporter and occurrenceDate onto differently named properties. The two timestamps parse as
 * OffsetDateTime, which Moshi has no built-in adapter for.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NoteDetails(
    val id: String,
    @Json(name = "gid")
    val geoId: String,
    @Json(name = "relatedProfile")
    val relatedTo: NoteDetailsPerson,
    @Json(name = "reporter")
    val reportedBy: NoteDetailsPerson,
    @Json(name = "occurrenceDate")
    val reportedAt: OffsetDateTime,
    @Json(name = "creator")
    val createdBy: NoteCreator,
    @Json(name = "createdDate")
    val createdAt: OffsetDateTime,
    val timeZoneId: String,
    val description: String,
    @Json(name = "communicationType")
    val method: String,
    val categories: List<NoteCategory>,
    val comments: List<NoteComment>,
)
