/*
 * Holds a visit's original start and end times, plus optional approved times and an optional
 * suggested checkout time.
 */
package com.selsano.client.model.dto.booking

import java.time.ZonedDateTime

data class BookingDetailsTimesDto(
    val originalStartTime: ZonedDateTime,
    val originalEndTime: ZonedDateTime,
    val approvedStartTime: ZonedDateTime?,
    val approvedEndTime: ZonedDateTime?,
    val suggestedCheckoutTime: ZonedDateTime?,
)
