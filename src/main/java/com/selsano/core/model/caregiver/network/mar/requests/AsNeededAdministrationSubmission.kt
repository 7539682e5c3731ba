package com.selsano.core.model.caregiver.network.mar.requests

import com.selsano.core.model.caregiver.network.mar.MedicationApproval
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * A submission of an as-needed dose of medication.
 *
 * @param medicationId The ID of the medication
 * @param administrationDate The date/time of administration of the dose
 * @param reason The reason for taking the medication
 * @param dose The dose that was administered
 * @param approval The status of medication administration
 * @param administrationResult The result of the medication administration
 * @param comments Any comments accompanying the medication administration
 */
@JsonClass(generateAdapter = true)
data class AsNeededAdministrationSubmission(
    val medicationId: String,
    val administrationDate: LocalDateTime,
    val reason: String,
    val dose: String,
    val approval: MedicationApproval,
    val administrationResult: String,
    val comments: String?,
)
