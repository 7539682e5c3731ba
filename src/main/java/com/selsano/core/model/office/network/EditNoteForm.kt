/*
 * Holds two people, an occurrence time, category ids, a communication type and a description;
 * Moshi reads and writes it as one JSON object, and every property is required.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class EditNoteForm(
    val reporter: EditNoteFormPerson,
    val relatedProfile: EditNoteFormPerson,
    val occurrenceDate: OffsetDateTime,
    val categoryIds: List<String>,
    val communicationType: String,
    val description: String,
)
