package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.ScheduledAdministration
import com.squareup.moshi.JsonClass

/**
 * A scheduled medication record.
 *
 * @param administrationType The type of medication administration
 * @param medication The medication
 * @param administrations The collection of administrations
 */
@JsonClass(generateAdapter = true)
data class ScheduledMedicationRecord(
    override val administrationType: String,
    override val medication: MedicationInfo,
    val administrations: List<ScheduledAdministration>,
) : MedicationRecord
