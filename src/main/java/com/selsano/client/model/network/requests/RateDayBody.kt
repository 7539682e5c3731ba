/*
 * Holds the value and comment strings sent as a day-rating JSON body.
 */
package com.selsano.client.model.network.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateDayBody(
    val value: String,
    val comment: String
)
