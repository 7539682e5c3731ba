/*
 * Holds optional coordinates, read from JSON "coords", and optional formatted address text.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "coords") var coordinates: List<Double>?,
    var formatted: String?
) : Serializable
