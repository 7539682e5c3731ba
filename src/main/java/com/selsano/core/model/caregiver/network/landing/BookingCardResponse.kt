/*
 * Holds one booking card as read from the network: identity, state, client list, task counts and
 * start and end instants, where only timezoneId may be null.
 */
package com.selsano.core.model.caregiver.network.landing

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class BookingCardResponse(
    val bookingId: String,
    val clientInformation: List<BookingClientInformation>,
    val state: String,
    val missingSignatures: Boolean,
    val completedTasks: Int,
    val totalTasks: Int,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val timezoneId: String?,
    val bookingType: String
)
