/*
 * Pairs a required type string with an optional timestamp and an untyped payload, which @RawValue
 * lets Parcelize write without knowing its type.
 */
package com.selsano.core.model.family.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "date")
    val date: OffsetDateTime?,
    @Json(name = "type")
    val type: String,
    @Json(name = "data")
    val data: @RawValue Any?
) : Parcelable
