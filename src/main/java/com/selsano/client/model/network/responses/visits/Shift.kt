package com.selsano.client.model.network.responses.visits

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

/**
 * A shift of a visit of a client.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Shift(
    @Json(name = "id")
    val id: String,
    @Json(name = "start")
    val startDate: OffsetDateTime,
    @Json(name = "end")
    val endDate: OffsetDateTime,
    @Json(name = "timezone")
    val timezone: String
) : Parcelable
