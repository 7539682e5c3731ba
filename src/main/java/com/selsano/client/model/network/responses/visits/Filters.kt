/*
 * Holds the visit filter flags read from and written to JSON, and lets them pass through Android
 * parcels. distance and isAvailable may be null or absent, while the other seven booleans are
 * required by FiltersJsonAdapter.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Filters(
    @Json(name = "distance") val distance: Double?,
    @Json(name = "isAvailable") val isAvailable: Boolean?,
    @Json(name = "isMyClient") val isMyClient: Boolean,
    @Json(name = "isOnGoing") val isOnGoing: Boolean,
    @Json(name = "isRecommended") val isRecommended: Boolean,
    @Json(name = "isSingleVisit") val isSingleVisit: Boolean,
    @Json(name = "isTempVisit") val isTempVisit: Boolean,
    @Json(name = "isApplied") val isApplied: Boolean,
    @Json(name = "isDeclined") val isDeclined: Boolean
) : Parcelable
