/*
 * Holds one caregiver's distance data as read from JSON and converts it to the local entity,
 * splitting the coordinate list into separate latitude and longitude fields.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.CaregiverSuggestionDistanceLocalData
import com.selsano.core.model.office.entity.DistanceCoordinatesLocalData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverSuggestionDistance(
    @Json(name = "address")
    val address: String?,
    @Json(name = "coords")
    val coords: List<Double>?,
    @Json(name = "distanceInUnits")
    val distanceInUnits: Double,
    @Json(name = "formattedDistance")
    val formattedDistance: String,
    @Json(name = "formattedDistanceBand")
    val formattedDistanceBand: String
) {
    /**
     * The coords list is read longitude first and latitude last, so [10.5, 52.3] gives long 10.5
     * and lat 52.3; a null or empty list leaves both null.
     */
    fun toLocalEntity() = CaregiverSuggestionDistanceLocalData(
        address = address,
        coords = DistanceCoordinatesLocalData(
        lat = coords?.lastOrNull(),
        long = coords?.firstOrNull()
        ),
        distanceInUnits = distanceInUnits,
        formattedDistance = formattedDistance,
        formattedDistanceBand = formattedDistanceBand
    )
}
