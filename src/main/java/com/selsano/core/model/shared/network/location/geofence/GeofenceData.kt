/*
 * Holds a geofence id, recent location events and an optional incident; every property is
 * nullable, so any may be absent from JSON.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GeofenceData(
    @Json(name = "gfid")
    public var gfid: String?,
    @Json(name = "lastLocations")
    public var lastLocations: kotlin.collections.List<GeofenceLocationEvent>?,
    @Json(name = "incident")
    public var incident: GeofenceIncident?,
)
