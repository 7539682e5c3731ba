/*
 * Wraps a single required timeZoneId string, read from the JSON key of the same name, and is
 * Parcelable.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class Timezone(
    @Json(name = "timeZoneId")
    val timeZoneId: String,
) : Parcelable
