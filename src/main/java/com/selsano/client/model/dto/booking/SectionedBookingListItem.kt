/*
 * Models the rows of a sectioned booking list, where each row is either a plain text header or a
 * booking card. Cards can be built from a full Booking or from a lighter BookingCardResponse. Both
 * factories turn their input into the same fields, so the list can show bookings from either
 * source the same way. In both, the start and end times stay as OffsetDateTime, and the zone to
 * show them in is kept as a separate ZoneId.
 */
package com.selsano.client.model.dto.booking

import com.selsano.client.ext.clientInformation
import com.selsano.client.ext.determineBookingState
import com.selsano.client.ext.isMissingSignatures
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.landing.BookingCardResponse
import com.selsano.core.model.caregiver.network.landing.BookingClientInformation
import java.time.OffsetDateTime
import java.time.ZoneId

sealed class SectionedBookingListItem {
    /**
     * A non-booking row that carries only the section title text.
     */
    data class HeaderView(val headerText: String) : SectionedBookingListItem()
    data class BookingCard(
        val bookingId: String,
        val clientInformation: BookingClientInformation,
        val state: BookingState?,
        val missingSignatures: Boolean,
        val completedTasks: Int,
        val totalTasks: Int,
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
        val timezone: ZoneId,
        val bookingType: String
    ) : SectionedBookingListItem() {
        companion object {
            /**
             * The state and the missing-signature flag are worked out by extension functions on
             * Booking rather than read from a field. ZoneId.of throws a DateTimeException if
             * timeZoneId is not a valid zone id.
             */
            fun fromBooking(booking: Booking): BookingCard {
                // Extract timezone from booking.bookingTimes.timezone.timeZoneId
                val bookingTimezone = ZoneId.of(booking.bookingTimes.timezone.timeZoneId)

                return BookingCard(
                    bookingId = booking.id,
                    clientInformation = booking.clientInformation,
                    state = booking.determineBookingState(),
                    missingSignatures = booking.isMissingSignatures(),
                    completedTasks = booking.completedBookingTasks,
                    totalTasks = booking.totalBookingTasks,
                    startDate = booking.bookingTimes.startDate,
                    endDate = booking.bookingTimes.endDate,
                    timezone = bookingTimezone,
                    bookingType = booking.bookingType
                )
            }

            fun fromBookingCardResponse(response: BookingCardResponse): BookingCard {
                // Only the first client entry is kept. first() throws NoSuchElementException if
                // clientInformation is empty, so the response must list at least one client.
                val clientInfo = response.clientInformation.first()
                // The state string must equal an enum constant's name exactly, including case. Any
                // other value, including null, leaves state null.
                val state = BookingState.entries.find { it.name == response.state }

                // Extract timezone: parse timezoneId from response, default to system default if null
                val timeZone = response.timezoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

                // A timezoneId that is present but invalid still makes ZoneId.of throw a
                // DateTimeException; only a null id falls back to the system default.
                return BookingCard(
                    bookingId = response.bookingId,
                    clientInformation = clientInfo,
                    state = state,
                    missingSignatures = response.missingSignatures,
                    completedTasks = response.completedTasks,
                    totalTasks = response.totalTasks,
                    startDate = response.startDate,
                    endDate = response.endDate,
                    timezone = timeZone,
                    bookingType = response.bookingType
                )
            }
        }
    }
}
