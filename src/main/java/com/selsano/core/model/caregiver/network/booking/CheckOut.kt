/*
 * Holds a check-out result like CheckIn with two optional signatures added. success defaults to
 * false, and coordinates map to the JSON key coords.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CheckOut (
    var success:Boolean? = false,

    var t: String?,

    var signature: SignatureField?,

    var caregiverSignature: SignatureField?,

    @Json(name = "coords")
    var coordinates: List<Double>?,
): Serializable
