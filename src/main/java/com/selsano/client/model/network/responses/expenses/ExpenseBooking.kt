/*
 * Describes one booking in an expenses response, mapping JSON keys such as gid, _id and nTime onto
 * readable Kotlin property names.
 */
package com.selsano.client.model.network.responses.expenses

import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With this, Moshi requires the four non-nullable fields in every decoded object.
 */
@JsonClass(generateAdapter = true)
data class ExpenseBooking(
    @Json(name = "bookingType") val bookingType: String,
    @Json(name = "clientName") val clientName: String,
    @Json(name = "gid") val geoId: String,
    @Json(name = "_id") val id: String?,
    @Json(name = "nTime") val bookingTime: BookingTimes,
    @Json(name = "adjustedPayableMilliseconds") val adjustedPayableMilliseconds: Long?,
    @Json(name = "payableMilliseconds") val payableMilliseconds: Long?,
)
