/*
 * Holds five status flags and nested availability percentages, and Moshi generates a JSON adapter
 * for it.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusLocalData(
    val partOfCareTeam: Boolean,
    val appliedToVisit: Boolean,
    val suggested: Boolean,
    val isShortlisted: Boolean,
    val declinedVisit: Boolean,
    val availabilityPercentages: AvailabilityPercentagesLocalData,
)
