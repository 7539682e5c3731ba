/*
 * Builds the display model for a booking details screen from a Booking. generateVisitDetailsUi
 * works out the progress state, the task counter and percentage, and the contacts flag. It calls
 * generateVisitDetailsTimesDto for times converted to the client's zone and
 * createGoogleMapsUriFromBooking for a geo: URI. That URI depends on getBookingCoordinates, which
 * gives null when the address coordinates cannot form a latitude/longitude pair. The class keeps
 * no state apart from its format constant, so its methods can be called in any order.
 */
package com.selsano.client.ui.booking.factory

import com.selsano.client.ext.getShiftTypeForBooking
import com.selsano.client.model.dto.booking.BookingDetailsTimesDto
import com.selsano.client.model.dto.booking.BookingDetailsUiDto
import com.selsano.core.model.caregiver.consts.visit.VisitProgressState
import com.selsano.core.model.caregiver.network.booking.Booking

import core.common.util.TimezoneConversionUtils
import core.common.util.TimezoneConversionUtils.convertToTargetZonedDateTime

import java.time.OffsetDateTime
import java.util.Locale

class BookingDetailsUiFactory {

    fun generateVisitDetailsUi(visit: Booking?): BookingDetailsUiDto? {
        visit ?: return null

        // A successful check-out wins over a successful check-in, so a visit with both counts as
        // CHECKED_OUT; a failed or missing check-in leaves it NOT_STARTED.
        val progressState = when {
            visit.checkOut?.success == true -> VisitProgressState.CHECKED_OUT
            visit.checkIn?.success == true -> VisitProgressState.CHECKED_IN
            else -> VisitProgressState.NOT_STARTED
        }

        val shiftType = visit.getShiftTypeForBooking()
        val address = visit.address?.formatted
        val addressUrl = createGoogleMapsUriFromBooking(visit)
        // Null contacts and an empty list both hide the contacts button.
        val hasContacts = visit.clientContacts?.isNotEmpty() ?: false
        val visitTimes = generateVisitDetailsTimesDto(visit)
        val completedBookingTasks = visit.completedBookingTasks
        val totalBookingTasks = visit.totalBookingTasks
        val completedBookingTasksText = "$completedBookingTasks/$totalBookingTasks"
        // Integer percentage, truncated by toInt: 3 of 4 gives 75, and 1 of 3 gives 33. With no
        // tasks at all the bar shows as full (100), which also avoids dividing by zero.
        val completedTasksProgress = if (totalBookingTasks > 0) {
            ((completedBookingTasks.toFloat() / totalBookingTasks) * 100).toInt()
        } else {
            100
        }

        return BookingDetailsUiDto(
            progressState = progressState,
            b2bState = shiftType,
            address = address,
            googleMapsUri = addressUrl,
            showContactsButton = hasContacts,
            entryInfo = visit.entryInfo,
            visitTimes = visitTimes,
            visitInstructions = visit.visitInstructions,
            taskCountDisplay = completedBookingTasksText,
            taskProgressValue = completedTasksProgress
        )
    }

    /**
     * Generates a [BookingDetailsTimesDto] containing all date and time details for the given visit,
     * with all time values converted to the client's time zone
     */
    private fun generateVisitDetailsTimesDto(visit: Booking): BookingDetailsTimesDto {
        // Parse the time zone details for converting raw offset times to the client time zone
        val clientTimeZoneString = visit.bookingTimes.timezone.timeZoneId
        // An unknown zone ID is not skipped: the exception propagates out of
        // generateVisitDetailsUi, so the screen model is never built for such a booking.
        val clientTimeZone = TimezoneConversionUtils.getTimezoneId(clientTimeZoneString).getOrNull()
            ?: throw IllegalArgumentException(
                "Unrecognized time zone ID $clientTimeZoneString while viewing visit ${visit.id}"
            )

        val rawScheduledStartDateTime: OffsetDateTime = visit.bookingTimes.startDate
        val rawScheduledEndDateTime: OffsetDateTime = visit.bookingTimes.endDate
        val rawActualStartDateTime: OffsetDateTime? = visit.approvedStartTime
        val rawActualEndDateTime: OffsetDateTime? = visit.approvedEndTime
        val rawCheckOutKakaoReminderDateTime: OffsetDateTime? = visit.suggestedCheckoutTime

        // Convert times to the client's time zone
        val scheduledStartDateTime = rawScheduledStartDateTime.convertToTargetZonedDateTime(clientTimeZone)
        val scheduledEndDateTime = rawScheduledEndDateTime.convertToTargetZonedDateTime(clientTimeZone)
        // The approved times and the suggested checkout time are optional, so a null stays null
        // instead of being converted.
        val actualStartDateTime = rawActualStartDateTime?.let {
            it.convertToTargetZonedDateTime(clientTimeZone)
        }
        val actualEndDateTime = rawActualEndDateTime?.let {
            it.convertToTargetZonedDateTime(clientTimeZone)
        }
        val checkOutKakaoReminderDateTime = rawCheckOutKakaoReminderDateTime?.let {
            it.convertToTargetZonedDateTime(clientTimeZone)
        }

        return BookingDetailsTimesDto(
            originalStartTime = scheduledStartDateTime,
            originalEndTime = scheduledEndDateTime,
            approvedStartTime = actualStartDateTime,
            approvedEndTime = actualEndDateTime,
            suggestedCheckoutTime = checkOutKakaoReminderDateTime
        )
    }

    fun createGoogleMapsUriFromBooking(booking: Booking): String? {
        val name = booking.clientDisplayName

        // Without a usable coordinate pair, no URI is produced and googleMapsUri is left null.
        val (latitude, longitude) = getBookingCoordinates(booking) ?: return null

        // The 'z' parameter adjusts the zoom level of the map
        return String.format(
            Locale.ENGLISH,
            GOOGLE_MAPS_URI_FORMAT,
            latitude,
            longitude,
            14,
            latitude,
            longitude,
            name
        )
    }

    /**
     * The coordinate list is read as longitude first, then latitude: [13.4, 52.5] gives latitude
     * 52.5 and longitude 13.4. A list with one entry or none gives null, and so does a list with
     * more than two entries.
     */
    private fun getBookingCoordinates(booking: Booking?): Pair<Double, Double>? {
        val coordinates = booking?.address?.coordinates
        val coordinateCount = coordinates?.size ?: 0
        val latitude = coordinates?.getOrNull(1)
        val longitude = coordinates?.getOrNull(0)

        return when {
            coordinateCount > 2 || latitude == null || longitude == null -> null
            else -> Pair(latitude, longitude)
        }
    }

    companion object {
        /**
         * The coordinates fill both the centre and the query. Locale.ENGLISH keeps a period as the
         * decimal mark, and %f prints six decimals, so 52.5 becomes 52.500000.
         */
        private const val GOOGLE_MAPS_URI_FORMAT = "geo:%f,%f?z=%d&q=%f,%f (%s)"
    }
}
