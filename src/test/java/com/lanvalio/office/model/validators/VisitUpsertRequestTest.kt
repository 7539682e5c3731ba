/*
 * Runs validateVisitDetails on an overnight visit with empty admin permissions and expects a Valid
 * result whose upsert body carries the ids and UTC instants. It also checks that validateDuration
 * gives null for a visit with a caregiver premium rate and no edit reason set.
 */
package com.lanvalio.office.model.validators

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.billing.Billing
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The edited visit becomes the upsert request body: the visit's wall-clock times in its own zone
 * are sent as UTC instants, and an end at or before the start falls on the next day.
 */
class VisitUpsertRequestTest {

    private val client = VisitClient(null, null, null, null, null, null, "client-1", null, null, null, null)

    /**
     * Positional arguments in the same order as the named fixture in VisitDetailsValidatorTest.
     * The visit runs on 2025-03-20 from 22:00 to 06:00 in New York, at the address with id
     * "address-1".
     */
    private fun visit(billing: Billing?) = EditableVisitDto(
        "visit-1", "local-1", "client-1", LocalUserType.CLIENT, true, "America/New_York", true, null,
        YearMonth.of(2025, 3), "Care", "type-1", null, client, null,
        LocalDate.of(2025, 3, 20), null, LocalTime.of(22, 0), LocalTime.of(6, 0), null, null,
        billing, Address("1 Main St", "address-1", true, "HOME"), null, "MULTI", null, null, null,
        null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun overnightVisitIsSentAsUtcInstantsEndingOnTheNextDay() {
        val billing = Billing(rate = Billing.Rate(clientRate = 20.0, rateType = "HOURLY"))
        val dto = visit(billing)
        // copy() gives an equal but separate instance as the second argument.
        val result = VisitDetailsValidator(dto, dto.copy())
            .validateVisitDetails(AdminPermissionsResponse(null, null, null))

        val body = (result as VisitDetailsValidationResult.Valid).upsertRequestBody
        assertEquals("visit-1", body.id)
        assertEquals("address-1", body.addressId)
        assertEquals("type-1", body.visitTypeId)
        // The 06:00 end is before the 22:00 start, so nextDay is set.
        assertTrue(body.nextDay)
        assertTrue(body.isForBookingSetUpdate)
        // New York is on UTC-4 on 2025-03-20, so 22:00 there is 02:00Z on Mar 21. The end, 06:00
        // local on Mar 21, is 10:00Z.
        assertEquals(OffsetDateTime.of(2025, 3, 21, 2, 0, 0, 0, ZoneOffset.UTC), body.startOffsetDateTime)
        assertEquals(OffsetDateTime.of(2025, 3, 21, 10, 0, 0, 0, ZoneOffset.UTC), body.endOffsetDateTime)
    }

    @Test
    fun premiumRateWithoutReasonsGivesNoDurationRequest() {
        // A premium rate of 2.0 is set while every reason field of the visit stays null.
        val billing = Billing(caregiverPremiumRate = 2.0, rate = Billing.Rate(clientRate = 20.0))
        val dto = visit(billing)
        assertNull(VisitDetailsValidator(dto, dto).validateDuration())
    }
}
