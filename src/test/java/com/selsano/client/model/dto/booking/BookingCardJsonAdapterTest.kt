/*
 * Round-trips a BookingCard through its Moshi adapter class, built on the shared getMoshi
 * instance. Checks that the zone is written as its ID string and that the client, zone and start
 * instant come back equal.
 */
package com.selsano.client.model.dto.booking

import com.selsano.core.model.caregiver.network.landing.BookingClientInformation
import com.selsano.core.model.json.getMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.OffsetDateTime
import java.time.ZoneId

class BookingCardJsonAdapterTest {

    @Test
    fun bookingCardKeepsItsClientAndZoneThroughJson() {
        val adapter = SectionedBookingListItem_BookingCardJsonAdapter(getMoshi())
        val card = SectionedBookingListItem.BookingCard(
            bookingId = "b1",
            clientInformation = BookingClientInformation("Ann Lee", "1 Main St", null),
            state = BookingState.CHECKED_IN,
            missingSignatures = true,
            completedTasks = 2,
            totalTasks = 5,
            startDate = OffsetDateTime.parse("2024-03-01T09:00:00-05:00"),
            endDate = OffsetDateTime.parse("2024-03-01T11:00:00-05:00"),
            timezone = ZoneId.of("America/New_York"),
            bookingType = "regular"
        )
        val json = adapter.toJson(card)
        // The zone must be written as its region ID string, not as a fixed offset such as -05:00.
        assertTrue(json.contains("\"timezone\":\"America/New_York\""))
        val read = adapter.fromJson(json)!!
        assertEquals(card.clientInformation, read.clientInformation)
        assertEquals(card.timezone, read.timezone)
        // Compared as instants, so the check passes even if the read value carries a different
        // offset.
        assertEquals(card.startDate.toInstant(), read.startDate.toInstant())
    }
}
