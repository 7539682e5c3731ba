/*
 * Turns network notes and note categories into list items for display. Each note becomes a
 * NoteUiDto with the reporter's full name from OfficeUiFactory, the time in the note's own zone,
 * joined category names and an icon. Category pickers get NoteCategoryDto lists with Empty and
 * Divider markers. Icons come from matching a category's icon string against AttributeIcon names.
 */
package com.lanvalio.office.ui.notes

import com.selsano.core.designsystem.R
import com.selsano.core.model.office.network.Note
import com.selsano.core.model.office.network.NoteCategory
import com.lanvalio.office.model.consts.AttributeIcon
import com.lanvalio.office.model.dto.notes.NoteCategoryDto
import com.lanvalio.office.model.dto.notes.NoteUiDto
import com.lanvalio.office.ui.OfficeUiFactory
import java.time.ZoneId

class NoteUiFactory(
    private val officeUiFactory: OfficeUiFactory = OfficeUiFactory()
) {

    fun createNoteUiDtoList(
        notes: List<Note>,
    ): List<NoteUiDto> = notes.map { createNoteUiDto(it) }

    /**
     * Expects note.categories to be non-empty, since first() throws on an empty list.
     */
    private fun createNoteUiDto(note: Note): NoteUiDto {
        // With one category the note takes that category's icon and color. With several it shows a
        // generic grid icon and no color.
        val multipleCategories = note.categories.size > 1
        val categoryObject = if (!multipleCategories) note.categories.first() else null
        return NoteUiDto(
            id = note.id,
            reporterName = officeUiFactory.getFullName(
                firstName = note.reporter.firstName,
                lastName = note.reporter.lastName,
                name = note.reporter.name
            ),
            reportedAt = note.occurrenceDate.atZoneSameInstant(ZoneId.of(note.timeZoneId)),
            categoriesText = note.categories.joinToString(", ") { it.text },
            commentCount = note.numComments,
            iconRes = if (multipleCategories) R.drawable.fa_table_cells_large_solid
            else determineCategoryIcon(categoryObject),
            color = if (!multipleCategories && categoryObject != null) categoryObject.color else null,
        )
    }

    fun createDefaultNoteCategoryList(
        selectedCategories: Set<NoteCategory>,
        allCategories: List<NoteCategory>,
    ): List<NoteCategoryDto> {
        // Selected categories go first, so distinctBy keeps the selected instance when an id
        // repeats and selected ones head the list.
        val all = (selectedCategories.toList() + allCategories).distinctBy { it.id }
        if (all.isEmpty()) return listOf(NoteCategoryDto.Empty)
        return all.map { createNoteCategoryDto(it) }
    }

    fun createFilteredNoteCategoryList(
        selectedCategories: Set<NoteCategory>,
        categories: List<NoteCategory>,
        searchText: String,
    ): List<NoteCategoryDto> {
        // An empty searchText matches every category, because contains("") is true.
        val filteredCategories = (selectedCategories + categories)
            .filter { it.text.contains(searchText, ignoreCase = true) }
            .distinctBy { it.id }
        // Selected categories that fail the search, compared by equality, so they stay visible
        // below the matches.
        val activeCategories = selectedCategories.filter { it !in filteredCategories }

        // With selected {Water, Fire} and search "wa", the result is Water and other matches, then
        // Divider, then Fire. With no match at all it is Empty, Divider, Fire.
        if (filteredCategories.isEmpty() && activeCategories.isEmpty()) return listOf(
            NoteCategoryDto.Empty
        )
        if (activeCategories.isEmpty()) return filteredCategories.map { createNoteCategoryDto(it) }
        if (filteredCategories.isEmpty()) return listOf(NoteCategoryDto.Empty, NoteCategoryDto.Divider) + activeCategories.map { createNoteCategoryDto(it) }

        return filteredCategories.map { createNoteCategoryDto(it) } + NoteCategoryDto.Divider + activeCategories.map { createNoteCategoryDto(it) }
    }

    private fun createNoteCategoryDto(category: NoteCategory): NoteCategoryDto.Category {
        return NoteCategoryDto.Category(
            id = category.id,
            name = category.text,
            iconRes = determineCategoryIcon(category)
        )
    }

    /**
     * Matches the enum name case-insensitively. A null category or an unknown icon string falls
     * back to the question-mark icon.
     */
    private fun determineCategoryIcon(category: NoteCategory?): Int =
        (AttributeIcon.entries.firstOrNull {
            it.name.equals(
                category?.icon,
                ignoreCase = true
            )
        }?.iconRes
            ?: R.drawable.fa_square_question_solid)
}
