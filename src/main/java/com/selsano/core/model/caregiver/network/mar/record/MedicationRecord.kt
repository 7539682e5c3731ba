/*
 * Shared shape of medication records: each exposes its medication and an administration-type
 * string.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo

sealed interface MedicationRecord {
    val medication: MedicationInfo
    val administrationType: String
}
