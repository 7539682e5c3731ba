/*
 * Three required non-null values; lastViewed is an OffsetDateTime, so it keeps its UTC offset.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SectionMetadata(
    val isDiffSection: Boolean,
    val diffCount: Int,
    val lastViewed: OffsetDateTime
) : Serializable
