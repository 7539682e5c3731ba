/*
 * Pairs one medication with a single emergency administration under an administration-type string,
 * forming the MedicationRecord variant that carries one administration object.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.EmergencyAdministration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyMedicationRecord(
    override val administrationType: String,
    override val medication: MedicationInfo,
    val administration: EmergencyAdministration,
) : MedicationRecord
