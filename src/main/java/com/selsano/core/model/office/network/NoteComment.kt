package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Comment response object.
 */
@JsonClass(generateAdapter = true)
data class NoteComment(
    val id: String,
    val text: String,
    val commenter: NoteCommenter,
    val createdDate: OffsetDateTime,
)
