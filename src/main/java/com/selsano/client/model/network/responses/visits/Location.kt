/*
 * Holds a visit location read from JSON and passed through Android parcels; every field, and each
 * coordinate in the list, may be null.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    @Json(name = "coords") val coords: List<Double?>?,
    @Json(name = "formattedAddress") val formattedAddress: String?,
    @Json(name = "shortLocation") val shortLocation: String?
) : Parcelable
