/*
 * Temporary unavailability kinds with their API strings; lookup matches exactly and falls back to
 * OTHER, so sickTime gives SICK_TIME but SICKTIME gives OTHER.
 */
package com.selsano.core.model.office.consts

enum class TempUnavailabilityType(
    val apiValue: String
) {
    VACATION("vacation"),
    SICK_TIME("sickTime"),
    MEDICAL_RESTRICTIONS("medicalRestrictions"),
    PERSONAL_TIME("personal"),
    OTHER("other");

    companion object {
        fun getTempUnavailability(apiValue: String): TempUnavailabilityType {
            return TempUnavailabilityType.values().find { it.apiValue == apiValue }
                ?: TempUnavailabilityType.OTHER
        }
    }
}
