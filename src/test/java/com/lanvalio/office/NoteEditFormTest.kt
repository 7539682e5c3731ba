/*
 * Checks that NoteEditDto.createEditNoteForm maps a filled note into its edit form. The form
 * carries the profile ids, the method's enum name and the category ids, and the date and time are
 * joined in the note's zone. The function gives null when the method is missing or no category is
 * chosen.
 */
package com.lanvalio.office

import com.lanvalio.office.model.consts.notes.NoteMethod
import com.lanvalio.office.model.consts.notes.NoteProfileType
import com.lanvalio.office.model.dto.notes.NoteEditDto
import com.lanvalio.office.model.dto.notes.NoteEditPersonDto
import com.selsano.core.model.office.network.NoteCategory
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NoteEditFormTest {

    /**
     * The form's profileId is the second argument, the bare id; the first argument gets a "u-"
     * prefix.
     */
    private fun person(id: String, name: String, type: NoteProfileType) =
        NoteEditPersonDto("u-$id", id, type, name, null, null, null, null)

    private val note = NoteEditDto(
        relatedTo = person("client1", "Ann Lee", NoteProfileType.CLIENT),
        timezone = ZoneId.of("America/New_York"),
        reporter = person("cg1", "Bo Chan", NoteProfileType.CAREGIVER),
        method = NoteMethod.PHONE,
        date = LocalDate.of(2024, 3, 1),
        time = LocalTime.of(9, 30),
        description = "Called about the visit",
        categories = listOf(NoteCategory("cat1", "call", null, null)),
    )

    @Test
    fun formCarriesReporterRelatedPersonMethodAndTimeInTheNotesZone() {
        val form = NoteEditDto.createEditNoteForm(note)!!

        assertEquals("cg1", form.reporter.profileId)
        assertEquals("client1", form.relatedProfile.profileId)
        assertEquals(NoteMethod.PHONE.name, form.communicationType)
        // 2024-03-01 is before daylight saving starts in New York, so 09:30 there carries the
        // offset -05:00.
        assertEquals(OffsetDateTime.of(2024, 3, 1, 9, 30, 0, 0, ZoneOffset.ofHours(-5)), form.occurrenceDate)
        assertEquals(listOf("cat1"), form.categoryIds)
    }

    @Test
    fun missingMethodOrCategoryGivesNoForm() {
        // Each copy changes one field only, so each check shows that this one field alone is
        // enough to get null.
        assertNull(NoteEditDto.createEditNoteForm(note.copy(method = null)))
        assertNull(NoteEditDto.createEditNoteForm(note.copy(categories = emptyList())))
    }
}
