/*
 * Checks mappings between network models and local entities. A Signature goes to its entity and
 * back unchanged. A caregiver suggestion response maps its id, shortlist flag, availability
 * percentages and coordinates.
 */
package com.selsano.core.model

import com.selsano.core.model.caregiver.entity.signature.asExternalModel
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import com.selsano.core.model.caregiver.network.signature.asInternalModel
import com.selsano.core.model.office.network.visit.AvailabilityPercentages
import com.selsano.core.model.office.network.visit.CaregiverSuggestionDistance
import com.selsano.core.model.office.network.visit.CaregiverSuggestionsResponse
import com.selsano.core.model.office.network.visit.Status
import com.selsano.core.model.office.network.visit.toLocalCaregiverSuggestions
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelMappingTest {

    @Test
    fun signatureKeepsItsCaregiverThroughTheEntity() {
        val now = OffsetDateTime.parse("2024-01-01T09:00:00Z")
        // The caregiver id "cg" is checked on the entity, since it has to survive both directions
        // of the mapping.
        val signature = Signature("b", SignatureTypes.CAREGIVER, "cg", "c", now, now, "Client", "Carer")
        val entity = signature.asInternalModel()
        assertEquals("cg", entity.cgId)
        // Comparing with the original shows that the entity keeps every field asExternalModel
        // needs to rebuild an equal Signature.
        assertEquals(signature, entity.asExternalModel())
    }

    @Test
    fun caregiverSuggestionMapsIdStatusAndCoordinates() {
        // The four percentages are distinct (10, 20, 30 and 40), so a swapped mapping would show
        // up in the assertions below.
        val status = Status(
            appliedToVisit = true,
            availabilityPercentages = AvailabilityPercentages(10.0, 20.0, 30.0, 40.0),
            partOfCareTeam = false,
            suggested = true,
            isShortListed = true,
            declinedVisit = false,
        )
        val response = CaregiverSuggestionsResponse(
            avatarUrl = null, cgid = "cg1", designation = null, firstName = "A", gender = null,
            lastName = "B", newTotalHoursThisWeek = null, newTotalOvertimeHoursThisWeek = null,
            availabilityNotes = null, status = status, visitPreferences = emptyList(),
            visitRequirements = emptyList(), weeklyAvailabilityReport = null,
            weeklyOvertimeReport = null,
            distance = CaregiverSuggestionDistance("here", listOf(-79.4, 43.7), 1.0, "1 mi", "0-5"),
            ovmNotes = null,
        )
        val entity = listOf(response).toLocalCaregiverSuggestions().single()
        assertEquals("cg1", entity.id)
        // The response's isShortListed becomes isShortlisted on the entity.
        assertEquals(true, entity.status?.isShortlisted)
        // The values 10, 20 and 30 map to available, fully available and not available, in that
        // order. The fourth value, 40, is not checked.
        assertEquals(10.0, entity.status!!.availabilityPercentages.availablePercentage, 0.0)
        assertEquals(20.0, entity.status!!.availabilityPercentages.fullyAvailablePercentage, 0.0)
        assertEquals(30.0, entity.status!!.availabilityPercentages.notAvailablePercentage, 0.0)
        // The coordinate list was given as -79.4 then 43.7. These assertions show that the second
        // element becomes lat and the first becomes long.
        assertEquals(43.7, entity.distance?.coords?.lat!!, 0.0)
        assertEquals(-79.4, entity.distance?.coords?.long!!, 0.0)
    }
}
