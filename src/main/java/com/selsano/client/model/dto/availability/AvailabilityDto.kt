/*
 * Groups one availability day with the list of time ranges set for it.
 */
package com.selsano.client.model.dto.availability

import com.selsano.client.model.consts.availability.AvailabilityDay
import java.util.ArrayList

data class AvailabilityDto(
    val day: AvailabilityDay,
    val ranges: ArrayList<DailyAvailabilityDto>
)
