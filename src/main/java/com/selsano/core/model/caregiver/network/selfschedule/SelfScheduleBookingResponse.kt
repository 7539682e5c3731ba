/*
 * Groups the result of a self-schedule booking into an optional booking, authorization report and
 * error, and each of them may be null.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import com.selsano.core.model.caregiver.network.booking.Booking
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfScheduleBookingResponse(
    val booking: Booking?,
    val authorizationReport: AuthorizationReport?,
    val error: ErrorData?
)
