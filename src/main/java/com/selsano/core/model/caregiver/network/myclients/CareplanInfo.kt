/*
 * Holds a client's care-plan summary as Moshi reads it from JSON. The keys "allergy" and "medical"
 * map to renamed properties, and only medical data may be absent.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareplanInfo(
    val hasNew: Boolean,
    val newCount: Int,
    @Json(name = "allergy") val allergyInfo: AllergyInfo,
    val emergencyContacts: List<EmergencyContactInfo>,
    val environmentalConditions: EnvironmentalConditionsInfo,
    @Json(name = "medical") val medicalInfo: MedicalInfo?
)
