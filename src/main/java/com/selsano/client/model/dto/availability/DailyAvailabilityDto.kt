/*
 * Holds one editable time range with an optional error resource and the availability it came from.
 */
package com.selsano.client.model.dto.availability

import com.selsano.core.model.caregiver.network.availability.DailyAvailability
import kotlin.random.Random

data class DailyAvailabilityDto(
    val objectID: Int = Random.nextInt(1, 100000),
    var startTime: String? = null,
    var endTime: String? = null,
    var errorRes: Int? = null,
    val dailyAvailability: DailyAvailability? = null,
)
