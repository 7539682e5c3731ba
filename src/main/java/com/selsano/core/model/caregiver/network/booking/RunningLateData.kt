package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

/**
 * cgfn, cgln and minsAway must be present and non-null, while coords and reason may be missing.
 */
@JsonClass(generateAdapter = true)
data class RunningLateData(
    val cgfn: String,
    val cgln: String,
    val minsAway: Int,
    val coords: List<Double>?,
    val reason: String?
)
