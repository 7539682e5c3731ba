/*
 * Holds distance data for a caregiver suggestion; the annotation makes Moshi generate its JSON
 * adapter.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverSuggestionDistanceLocalData(
  val address: String?,
  val coords: DistanceCoordinatesLocalData,
  val distanceInUnits: Double,
  val formattedDistance: String,
  val formattedDistanceBand: String,
)
