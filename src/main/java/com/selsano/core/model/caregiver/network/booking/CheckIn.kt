/*
 * Holds a check-in result whose success defaults to false and whose coordinates come from the JSON
 * key coords.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CheckIn (
    var success:Boolean? = false,

    var t: String?,

    @Json(name = "coords")
    var coordinates: List<Double>?,
): Serializable
