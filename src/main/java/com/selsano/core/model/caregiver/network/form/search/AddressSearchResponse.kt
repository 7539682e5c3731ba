/*
 * Pairs a place id string with a description string, serialisable and mapped to JSON by Moshi.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddressSearchResponse(
    val placeId: String,
    val description: String
): Serializable
