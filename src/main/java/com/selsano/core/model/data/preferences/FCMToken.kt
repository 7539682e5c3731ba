/*
 * Holds a token string, its timestamp and whether it has been persisted to the server.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class FCMToken(
    val token: String,
    val timestamp: OffsetDateTime,
    val persistedToServer: Boolean,
)
