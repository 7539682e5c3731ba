/*
 * Groups one day's booking card responses under a date section title; both are required when read
 * from JSON.
 */
package com.selsano.client.model.network.responses.landing

import com.selsano.core.model.caregiver.network.landing.BookingCardResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncompleteTaskSections(
    val sectionDateTitle: String,
    val bookingsForDay: List<BookingCardResponse>,
)
