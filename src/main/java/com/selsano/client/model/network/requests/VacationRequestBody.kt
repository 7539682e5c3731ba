/*
 * Holds a vacation request's reason plus its start and end date and time, all as plain strings.
 */
package com.selsano.client.model.network.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VacationRequestBody(
    val reason: String,
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String
)
