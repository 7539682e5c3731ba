/*
 * Holds an optional icon string and an optional name, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package com.selsano.core.model.family.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "name")
    val name: String?
) : Parcelable
