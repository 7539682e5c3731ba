/*
 * Carries a caregiver amount, a client amount, their currency and a rate type as required,
 * non-null JSON fields, and is Parcelable.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class RatePrice(
    @Json(name = "caregiver")
    val caregiver: Double,
    @Json(name = "client")
    val client: Double,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "rateType")
    val rateType: String,
) : Parcelable
