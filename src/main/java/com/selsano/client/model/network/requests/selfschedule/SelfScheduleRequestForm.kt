/*
 * Builds the request form for creating a self-scheduled booking from a booking-creation DTO,
 * serialized to JSON by a generated Moshi adapter. createSelfScheduleRequest copies the client ID
 * and the shift type's bookingType as they are, and turns the date and both times into text with
 * the two patterns held in the companion.
 */
package com.selsano.client.model.network.requests.selfschedule

import com.selsano.client.model.dto.SelfScheduleBookingCreationDto
import com.squareup.moshi.JsonClass
import com.lanvalio.core.data.repository.USDateTimeFormatter

@JsonClass(generateAdapter = true)
data class SelfScheduleRequestForm(
    /**
     * Client ID
     */
    var cid: String,

    /**
     * Booking Type
     */
    var bookingType: String,

    /**
     * Date
     */
    var date: String,

    /**
     * Start Time
     */
    var startTime: String,

    /**
     * End Time
     */
    var endTime: String
) {
    companion object {
        /**
         * Pattern that turns the DTO date into the form's date string.
         */
        private const val dayFormat = "MM/dd/yyyy"
        /**
         * Pattern shared by both start and end time, so the two always come out in the same text
         * shape.
         */
        private const val timeFormat = "hh:mm a"

        /**
         * Returns null as soon as the client ID, shift type, date, start time or end time is
         * missing, so callers never get a partly filled form and must handle the null case.
         */
        fun createSelfScheduleRequest(dto: SelfScheduleBookingCreationDto): SelfScheduleRequestForm? {
            val cid = dto.clientConfiguration?.clientId ?: return null
            val shiftType = dto.shiftType ?: return null
            val date = dto.date ?: return null
            val startTime = dto.startTime ?: return null
            val endTime = dto.endTime ?: return null

            // Each field builds its own formatter from its pattern.
            return SelfScheduleRequestForm(
                cid = cid,
                bookingType = shiftType.bookingType,
                date = USDateTimeFormatter.ofPattern(dayFormat).format(date),
                startTime = USDateTimeFormatter.ofPattern(timeFormat).format(startTime),
                endTime = USDateTimeFormatter.ofPattern(timeFormat).format(endTime),
            )
        }
    }
}
