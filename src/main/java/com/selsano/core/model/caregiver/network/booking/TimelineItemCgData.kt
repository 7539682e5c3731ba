/*
 * Wraps one nullable fn string, read from the JSON key fn.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineItemCgData(
    val fn: String?,
)
