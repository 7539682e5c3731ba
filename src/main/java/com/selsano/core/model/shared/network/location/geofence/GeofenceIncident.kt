/*
 * Describes one geofence incident with its type, location event, time and historical flag; each
 * property is nullable and its @Json name matches the property name.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class GeofenceIncident(
    @Json(name = "incidentType")
    public var incidentType: String?,
    @Json(name = "location")
    public var location: GeofenceLocationEvent?,
    @Json(name = "incidentTimestamp")
    public var incidentTimestamp: Date?,
    @Json(name = "isHistorical")
    public var isHistorical: Boolean?,
)
