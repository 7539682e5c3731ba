/*
 * Holds a note being edited as mutable fields and turns it into the network EditNoteForm. isValid
 * and createEditNoteForm check the same required fields, so when isValid passes the conversion
 * returns a form and not null.
 */
package com.lanvalio.office.model.dto.notes

import com.selsano.core.model.office.network.EditNoteForm
import com.selsano.core.model.office.network.EditNoteFormPerson
import com.selsano.core.model.office.network.NoteCategory
import com.lanvalio.office.model.consts.notes.NoteMethod
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * date and time default to now in the system default zone, which may differ from timezone, the
 * zone later used to combine them.
 */
data class NoteEditDto(
    var relatedTo: NoteEditPersonDto,
    val timezone: ZoneId,
    var reporter: NoteEditPersonDto? = null,
    var method: NoteMethod? = null,
    var date: LocalDate = LocalDate.now(),
    var time: LocalTime = LocalTime.now(),
    var description: String = "",
    var categories: List<NoteCategory> = listOf(),
) {
    /**
     * relatedTo, date and time can never be null, so only these four fields can make the note
     * incomplete.
     */
    fun isValid(): Boolean =
        reporter != null
                && method != null
                && description.isNotBlank()
                && categories.isNotEmpty()

    companion object {
        fun createEditNoteForm(dto: NoteEditDto): EditNoteForm? {
            // Each failed requirement returns null rather than throwing.
            val reporterDto = dto.reporter ?: return null

            if (dto.description.isBlank()) return null
            if (dto.categories.isEmpty()) return null

            val reporter = EditNoteFormPerson(
                userId = reporterDto.userId,
                profileId = reporterDto.profileId,
                profileType = reporterDto.profileType.name,
                name = reporterDto.name,
            )

            val targetPerson = EditNoteFormPerson(
                userId = dto.relatedTo.userId,
                profileId = dto.relatedTo.profileId,
                profileType = dto.relatedTo.profileType.name,
                name = dto.relatedTo.name,
            )

            // Example: 09:00 in a zone at UTC+2 gives 09:00+02:00; a time that falls in a
            // daylight-saving gap is moved later by the gap's length.
            val createdDateTime = ZonedDateTime.of(dto.date, dto.time, dto.timezone).toOffsetDateTime()

            val categoryIds = dto.categories.map { it.id }

            val method = dto.method?.name ?: return null

            return EditNoteForm(
                reporter = reporter,
                relatedProfile = targetPerson,
                occurrenceDate = createdDateTime,
                categoryIds = categoryIds,
                communicationType = method,
                description = dto.description,
            )
        }
    }
}
