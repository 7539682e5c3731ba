package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonClass

/**
 * An EVV reason as the server sends it.
 */
@JsonClass(generateAdapter = true)
data class EVVReason(
    val id: String,
    val text: String,
)
