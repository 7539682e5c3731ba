/*
 * Four Double percentages, and Moshi requires every one of them to be present and non-null in
 * JSON.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityPercentagesLocalData(
    val availablePercentage: Double,
    val notAvailablePercentage: Double,
    val possiblyAvailablePercentage: Double,
    val fullyAvailablePercentage: Double
)
