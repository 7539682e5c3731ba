package com.selsano.core.model.office.data.schedule.evv

import com.squareup.moshi.JsonClass

/**
 * An EVV reason as the app uses it.
 */
@JsonClass(generateAdapter = true)
data class EVVReasonModel(
    val id: String,
    val text: String,
)
