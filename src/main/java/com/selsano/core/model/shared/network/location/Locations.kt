/*
 * Wraps a list of LocationUpdate items; Moshi finds LocationsJsonAdapter for it through
 * @JsonClass.
 */
package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Locations(
    var locations: kotlin.collections.List<LocationUpdate>,
)
