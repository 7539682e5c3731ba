/*
 * Request body describing a medication given outside its schedule; its LocalDateTime timestamp
 * carries no offset, and only comments may be null.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class EmergencyAdministrationSubmission(
    val name: String,
    val strength: String,
    val form: String,
    val route: String,
    val dose: String,
    val administrationDate: LocalDateTime,
    val reason: String,
    val comments: String?
)
