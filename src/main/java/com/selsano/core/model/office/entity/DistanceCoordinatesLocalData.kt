/*
 * Holds an optional latitude and longitude pair, serialized through a Moshi-generated adapter.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceCoordinatesLocalData(
    val lat: Double?,
    val long: Double?,
)
