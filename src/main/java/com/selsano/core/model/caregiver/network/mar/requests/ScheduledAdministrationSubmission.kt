/*
 * Holds one scheduled medication administration for a request, and Moshi converts it through
 * ScheduledAdministrationSubmissionJsonAdapter. Only comments may be null.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class ScheduledAdministrationSubmission(
    public val medicationId: String,
    public val scheduledAdministrationId: String,
    public val comments: String?,
    public val administrationDate: LocalDateTime,
    public val administrationResult: String
)
