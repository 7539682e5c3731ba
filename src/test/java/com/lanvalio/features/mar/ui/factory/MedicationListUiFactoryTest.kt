/*
 * Checks MedicationListUiFactory.filterItemsByGroupVisibility on a flat list where each Header is
 * followed by its rows. A map from a header's local time to an expanded flag controls each group.
 * Groups absent from the map keep their own state. It also checks MedicationIcon's fallback for
 * unknown medication forms.
 */
package com.lanvalio.features.mar.ui.factory

import com.lanvalio.features.mar.model.consts.MedicationIcon
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto
import com.lanvalio.features.mar.model.dto.ui.MedicationTimesUiDto
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class MedicationListUiFactoryTest {

    /**
     * The same wall-clock time fills both the offset and the local field, fixed at UTC.
     */
    private fun times(local: LocalDateTime) = MedicationTimesUiDto(local.atOffset(ZoneOffset.UTC), local)

    private fun row(local: LocalDateTime, id: String) = MedicationListUiDto.ScheduledAdministration(
        id, "med", "Drug", "tablet", MedicationIcon.OTHER, null, "5 mg", times(local), null, null, null, 0,
    )

    @Test
    fun groupVisibilityCollapsesHeadersAndHidesTheirRows() {
        val nine = LocalDateTime.of(2024, 3, 5, 9, 0)
        val ten = nine.plusHours(1)
        val items = listOf(
            MedicationListUiDto.Header(times(nine), 1, 1, isExpanded = true),
            row(nine.plusMinutes(15), "a"),
            MedicationListUiDto.Header(times(ten), 0, 1, isExpanded = true),
            row(ten, "b"),
        )

        // Only the 9:00 group is mapped, to false. Its header collapses and row "a" at 9:15, which
        // sits under it, is dropped. The 10:00 group is unmapped, so it stays expanded and keeps
        // row "b".
        val visible = MedicationListUiFactory().filterItemsByGroupVisibility(items, mapOf(nine to false))

        assertEquals(listOf(false, true), visible.filterIsInstance<MedicationListUiDto.Header>().map { it.isExpanded })
        assertEquals(listOf("b"), visible.filterIsInstance<MedicationListUiDto.ScheduledAdministration>().map { it.administrationId })
    }

    @Test
    fun unknownMedicationFormFallsBackToTheGenericIcon() {
        // A null form gives OTHER, and the lower-case "tablet" still maps to TABLET.
        assertEquals(MedicationIcon.OTHER, MedicationIcon.valueOfOrOther(null))
        assertEquals(MedicationIcon.TABLET, MedicationIcon.valueOfOrOther("tablet"))
    }
}
