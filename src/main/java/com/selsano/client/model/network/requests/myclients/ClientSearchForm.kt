/*
 * Holds a client search's start and end dates as MM/dd/yyyy strings for a Moshi-serialized
 * request; createFromRange builds it from temporal values.
 */
package com.selsano.client.model.network.requests.myclients

import com.squareup.moshi.JsonClass
import com.lanvalio.core.data.repository.USDateTimeFormatter
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

@JsonClass(generateAdapter = true)
data class ClientSearchForm(
    val startDate: String,
    val endDate: String,
) {
    companion object {
        val format: DateTimeFormatter = USDateTimeFormatter.ofPattern("MM/dd/yyyy")

        /**
         * Both ends use the same formatter, which throws if an accessor lacks a month, day or year
         * field, such as a bare LocalTime.
         */
        fun createFromRange(startDate: TemporalAccessor, endDate: TemporalAccessor): ClientSearchForm =
            ClientSearchForm(
                startDate = format.format(startDate),
                endDate = format.format(endDate)
            )
    }
}
