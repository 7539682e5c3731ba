/*
 * Records the instant of the first login as a single required value.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class SSOMetadata(
    val firstLoginDate: Instant
)
