package com.selsano.core.model.shared.notification

import com.squareup.moshi.JsonClass

/**
 * The "aps" part of a push payload; alert may be absent.
 */
@JsonClass(generateAdapter = true)
data class Aps(
    val alert: Alert?,
)
