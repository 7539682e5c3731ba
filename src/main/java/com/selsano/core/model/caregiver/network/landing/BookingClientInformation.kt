/*
 * Holds one client's name and address on a booking card; bookingType may be null.
 */
package com.selsano.core.model.caregiver.network.landing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingClientInformation(
    val name: String,
    val address: String,
    val bookingType: String?
)
