/*
 * Request body pairing an offset-aware follow-up time with a required note.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class FollowUpSubmission(
    val followUpDate: OffsetDateTime,
    val note: String
)
