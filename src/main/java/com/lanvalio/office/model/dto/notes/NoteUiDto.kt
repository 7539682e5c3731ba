/*
 * Immutable display values for one note, with the categories supplied as a single prepared string.
 */
package com.lanvalio.office.model.dto.notes

import java.time.ZonedDateTime

data class NoteUiDto(
    val id: String,
    val reporterName: String,
    val reportedAt: ZonedDateTime,
    val categoriesText: String,
    val commentCount: Int,
    val iconRes: Int,
    val color: String?,
)
