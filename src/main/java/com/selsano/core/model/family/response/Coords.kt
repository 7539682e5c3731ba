/*
 * Holds a latitude and a longitude as non-null doubles, and the JSON key lng maps to the property
 * named long.
 */
package com.selsano.core.model.family.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coords(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lng")
    val long: Double
) : Parcelable
