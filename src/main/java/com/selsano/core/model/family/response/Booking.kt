/*
 * Describes one booking as read from JSON by Moshi and passed between Android components as a
 * Parcelable.
 */
package com.selsano.core.model.family.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

/**
 * With Moshi, id, startDate and endDate must be present and non-null; the other fields accept
 * absence or null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Booking(
    @Json(name = "id") val id: String,
    @Json(name = "category") val category: Category?,
    @Json(name = "bookingType") val bookingType: String?,
    @Json(name = "startDate") val startDate: OffsetDateTime,
    @Json(name = "endDate") val endDate: OffsetDateTime,
    @Json(name = "address") val address: Address?,
    @Json(name = "client") val client: Person?,
    @Json(name = "caregiver") val caregiver: Person?,
    @Json(name = "tasks") val tasks: List<Task>?,
    @Json(name = "actions") val actions: List<Action>?,
) : Parcelable
