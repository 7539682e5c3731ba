/*
 * Holds one medication and its list of as-needed administrations under an administration-type
 * string, as a MedicationRecord that Moshi can read from JSON.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.AsNeededAdministration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AsNeededMedicationRecord(
    override val administrationType: String,
    override val medication: MedicationInfo,
    val administrations: List<AsNeededAdministration>,
) : MedicationRecord
