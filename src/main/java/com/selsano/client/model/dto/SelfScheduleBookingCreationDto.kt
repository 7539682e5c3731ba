/*
 * Mutable booking draft whose five fields all start null and are filled in one by one, with
 * isValid telling when every field has been set; a generated Moshi adapter reads and writes it as
 * JSON.
 */
package com.selsano.client.model.dto

import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.client.model.network.responses.landing.SelfScheduleBookingType
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class SelfScheduleBookingCreationDto(
    var clientConfiguration: ClientConfiguration? = null,

    var shiftType: SelfScheduleBookingType? = null,
    var date: LocalDate? = null,

    var startTime: LocalTime? = null,
    var endTime: LocalTime? = null
) {
    /**
     * Checks presence only, not whether endTime falls after startTime.
     */
    val isValid: Boolean
        get() {
            return clientConfiguration != null &&
                    shiftType != null &&
                    date != null &&
                    startTime != null &&
                    endTime != null
        }
}
