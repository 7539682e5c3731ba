package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Note response object.
 */
@JsonClass(generateAdapter = true)
data class Note(
    val id: String,
    val reporter: NotePerson,
    val occurrenceDate: OffsetDateTime,
    val timeZoneId: String,
    val categories: List<NoteCategory>,
    val numComments: Int,
)
