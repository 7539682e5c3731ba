/*
 * Holds an optional formatted address with optional coordinates, readable from JSON and passable
 * between Android components as a Parcelable.
 */
package com.selsano.core.model.family.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "coords")
    val coords: Coords?,
    @Json(name = "formattedAddress")
    val formattedAddress: String?
) : Parcelable
