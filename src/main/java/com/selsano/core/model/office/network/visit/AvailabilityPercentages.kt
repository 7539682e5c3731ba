/*
 * Holds four availability percentages read from JSON through Moshi; the class itself enforces no
 * range or total.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityPercentages(
    val availablePercentage: Double,
    val fullyAvailablePercentage: Double,
    val notAvailablePercentage: Double,
    val possiblyAvailablePercentage: Double
)
