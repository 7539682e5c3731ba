/*
 * Models a visit status as decoded from JSON: five boolean flags and a nested
 * AvailabilityPercentages object, with the Moshi adapter generated from the annotation below.
 * toLocalEntity turns it into the StatusLocalData entity, so the network shape and the local
 * entity shape stay separate types.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.AvailabilityPercentagesLocalData
import com.selsano.core.model.office.entity.StatusLocalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    val appliedToVisit: Boolean,
    val availabilityPercentages: AvailabilityPercentages,
    val partOfCareTeam: Boolean,
    val suggested: Boolean,
    val isShortListed: Boolean,
    val declinedVisit: Boolean
) {
    /**
     * Copies the five flags one to one and flattens the nested percentages into
     * AvailabilityPercentagesLocalData under the same names; this Status
     * is left unchanged.
     */
    fun toLocalEntity(): StatusLocalData {

        // The network name isShortListed lands in the entity's isShortlisted, with a different
        // case. Every argument is named, so the order here need not match the constructor's.
        return StatusLocalData(
            partOfCareTeam = this.partOfCareTeam,
            appliedToVisit = this.appliedToVisit,
            suggested = this.suggested,
            isShortlisted = this.isShortListed,
            declinedVisit=this.declinedVisit,

            availabilityPercentages = AvailabilityPercentagesLocalData(
                availablePercentage = this.availabilityPercentages.availablePercentage,
                notAvailablePercentage = this.availabilityPercentages.notAvailablePercentage,
                possiblyAvailablePercentage = this.availabilityPercentages.possiblyAvailablePercentage,
                fullyAvailablePercentage = this.availabilityPercentages.fullyAvailablePercentage,
            )

        )
    }
}
