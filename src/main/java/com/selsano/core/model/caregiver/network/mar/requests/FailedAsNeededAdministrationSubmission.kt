/*
 * Request body for an as-needed dose that was not given, with an offset-aware timestamp and four
 * required fields.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class FailedAsNeededAdministrationSubmission(
    val medicationId: String,
    val reason: String,
    val administrationDate: OffsetDateTime,
    val administrationResult: String
)
