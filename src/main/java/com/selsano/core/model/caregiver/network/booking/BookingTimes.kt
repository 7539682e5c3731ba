/*
 * Holds start and end date-times with offsets, mapped to JSON "s" and "e", and a nested time zone
 * id. All three are required.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class BookingTimes(
    @Json(name = "s") var startDate: OffsetDateTime,
    @Json(name = "e") var endDate: OffsetDateTime,
    var timezone: Timezone
) : Serializable{

    @JsonClass(generateAdapter = true)
    data class Timezone(
        var timeZoneId: String
    ): Serializable
}
