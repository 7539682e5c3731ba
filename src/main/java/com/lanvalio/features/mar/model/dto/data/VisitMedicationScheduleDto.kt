/*
 * Wraps a nullable visit medication schedule together with a separate enabled flag.
 */
package com.lanvalio.features.mar.model.dto.data

import com.selsano.core.model.caregiver.network.mar.VisitMedicationSchedule

data class VisitMedicationScheduleDto(
    val records: VisitMedicationSchedule?,
    val enabled: Boolean
)
