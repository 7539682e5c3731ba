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
     * AvailabilityPercentagesLocalData, dropping the Percentage suffix from each name; this Status
     * is left unchanged.
     */
    fun toLocalEntity(): StatusLocalData {

        return StatusLocalData(
            partOfCareTeam = this.partOfCareTeam,
            appliedToVisit = this.appliedToVisit,
            suggested = this.suggested,
            isShortListed = this.isShortListed,
            declinedVisit=this.declinedVisit,

            availabilityPercentages = AvailabilityPercentagesLocalData(
                available = this.availabilityPercentages.availablePercentage,
                notAvailable = this.availabilityPercentages.notAvailablePercentage,
                PossiblyAvailable = this.availabilityPercentages.possiblyAvailablePercentage,
                fullyAvailable = this.availabilityPercentages.fullyAvailablePercentage,
            )

        )
    }
}
