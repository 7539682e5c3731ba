/*
 * Groups one visit's medication records into three lists by kind: scheduled, as-needed and
 * emergency. A Moshi-generated adapter decodes it from JSON. Unlike the other models here, it is
 * not Parcelable.
 */
package com.selsano.core.model.caregiver.network.mar

import com.selsano.core.model.caregiver.network.mar.record.AsNeededMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.EmergencyMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.ScheduledMedicationRecord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitMedicationSchedule(
    val scheduled: List<ScheduledMedicationRecord>,
    val asNeeded: List<AsNeededMedicationRecord>,
    val emergency: List<EmergencyMedicationRecord>
)
