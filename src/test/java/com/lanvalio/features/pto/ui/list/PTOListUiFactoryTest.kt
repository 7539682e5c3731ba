/*
 * Checks how PTOListUiFactory, made with Locale.US, turns temporary-unavailability and
 * paid-time-off list models into cards. Before each test, a logger is installed whose error calls
 * are collected in errors, so a test can count the failures the factory logged. The
 * temp-unavailability test feeds one request with a resolvable zone and one without, then checks
 * that only the first becomes a card and that one error was logged. The paid-time-off test checks
 * the card's type, its amount and the location name with two configured locations.
 */
package com.lanvalio.features.pto.ui.list

import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.model.dto.PTOListUiDto
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.LocationModel
import com.selsano.core.model.caregiver.data.pto.PaidTimeListItemModel
import com.selsano.core.model.caregiver.data.pto.PayrollBalanceTypeModel
import com.selsano.core.model.caregiver.data.pto.TempUnavailabilityListItemModel
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import core.common.logger.AppLogger
import core.common.logger.LoggerProvider
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class PTOListUiFactoryTest {

    /**
     * Each e() call adds one entry, its arguments joined into one string; the temp test expects
     * exactly one.
     */
    private val errors = mutableListOf<String>()
    private val factory = PTOListUiFactory(Locale.US)

    /**
     * Every fixture location uses the "UTC" zone and an empty last field, so only the id and name
     * differ.
     */
    private fun location(id: String) = LocationModel(id, "Office $id", "UTC", "")

    @Before
    fun setUp() {
        // Installed before each test, so errors fills only during the test that runs. Only e()
        // records anything; the other levels return Unit.
        LoggerProvider.setLogger(object : AppLogger {
            override fun e(vararg values: Any?) { errors += values.joinToString() }
            override fun w(vararg values: Any?) = Unit
            override fun i(vararg values: Any?) = Unit
            override fun d(vararg values: Any?) = Unit
            override fun v(vararg values: Any?) = Unit
        })
    }

    /**
     * createdAt is one day before now, which is why the card's subtitle is the "yesterday" label
     * with count 1. Start and end are fixed instants in UTC.
     */
    private fun tempRequest(id: String, timezoneId: String) = TempUnavailabilityListItemModel(
        id = id,
        locationName = "North",
        status = PTORequestStatus.APPROVED,
        requestReason = "Trip",
        reasonType = TempUnavailabilityType.VACATION,
        createdAt = OffsetDateTime.now(ZoneOffset.UTC).minusDays(1),
        adminNote = null,
        requestStartTime = OffsetDateTime.of(2024, 3, 9, 8, 0, 0, 0, ZoneOffset.UTC),
        requestEndTime = OffsetDateTime.of(2024, 3, 11, 8, 0, 0, 0, ZoneOffset.UTC),
        adminActionDate = null,
        timezoneId = timezoneId,
    )

    @Test
    fun `temp unavailability cards show the request in its own zone and drop unknown zones`() {
        // Request "b" carries a zone id that cannot be resolved.
        val cards = factory.getTempUnavailabilityListCards(
            listOf(tempRequest("a", "America/New_York"), tempRequest("b", "Not/AZone")),
            ConfigDataModel(listOf(location("1")), emptyList()),
        )

        // single() also checks that request "b" produced no card.
        val card = cards.single()
        assertEquals("a", card.id)
        // The dates are the request's own dates in its zone: 08:00Z on Mar 9 is 03:00 in New York,
        // and 08:00Z on Mar 11 is 04:00.
        assertEquals("Mar 09 - Mar 11", card.header.title)
        assertEquals(PTOListUiDto.Header.RequestCreatedAt.Days(R.string.label_change_made_yesterday, 1), card.header.subtitle)
        assertEquals(PTOListUiDto.Footer("Trip", null), card.footer)
        assertEquals(R.string.temp_unavailability_reason_type_vacation, card.reasonTypeResId)
        // One configured location: names are hidden.
        assertNull(card.locationName)
        // 2024-03-09 is a Saturday, so the day name comes from the same local date as the title.
        assertEquals("Saturday, Mar 09", card.formattedStartDate)
        // 03:00 EST to 04:00 EDT across the daylight-saving jump: 48 hours of elapsed time, not the
        // 49 hours between the wall clocks.
        assertEquals(48 * 3_600_000L, card.duration)
        // The one error is the one logged for the "b" request's zone.
        assertEquals(1, errors.size)
    }

    @Test
    fun `paid time off cards carry the balance type and the hours in milliseconds`() {
        // With two configured locations, the card keeps its locationName, unlike the one-location
        // case above.
        val card = factory.getPaidTimeOffListCards(
            listOf(
                PaidTimeListItemModel(
                    id = "p", payrollBalanceType = PayrollBalanceTypeModel("t", "Vacation hours"),
                    amountRequested = 7.5, amountApproved = null, status = PTORequestStatus.PENDING,
                    requestReason = "Rest", desiredPayDate = LocalDate.of(2024, 5, 3), createdAt = null,
                    adminNote = "ok", adminActionDate = null, locationName = "North",
                )
            ),
            ConfigDataModel(listOf(location("1"), location("2")), emptyList()),
        ).single() as PTOListUiDto.PaidTimeOff

        // With no start time, the title comes from desiredPayDate. A null createdAt gives a null
        // subtitle.
        assertEquals("May 03", card.header.title)
        assertNull(card.header.subtitle)
        assertEquals("Vacation hours", card.type)
        // 7.5 hours × 3,600,000 ms per hour = 27,000,000 ms.
        assertEquals(27_000_000L, card.requestedAmountMilliseconds)
        assertEquals("North", card.locationName)
        assertEquals(PTOListUiDto.RequestStatus.PENDING, card.status)
    }
}
