/*
 * Booking client's name, address and optional type, read through a generated Moshi adapter.
 */
package com.selsano.client.model.dto.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingClientInformation(val name: String, val address: String, val bookingType: String?)
