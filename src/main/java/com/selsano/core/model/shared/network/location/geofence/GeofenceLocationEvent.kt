/*
 * Holds one location sample with coordinates, time and activity, each nullable and mutable, mapped
 * to JSON keys of the same name.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class GeofenceLocationEvent(
        @Json(name = "lat")
        var lat: Double?,
        @Json(name = "lng")
        var lng: Double?,
        @Json(name = "timestamp")
        var timestamp: Date?,
        @Json(name = "activity")
        var activity: String?
)
