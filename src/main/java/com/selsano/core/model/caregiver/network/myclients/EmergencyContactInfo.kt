package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about the client's emergency contact
 */
@JsonClass(generateAdapter = true)
data class EmergencyContactInfo(
	/**
	 * The full name of the emergency contact
	 */
	val name: String,
	/**
	 * The phone number of the emergency contact
	 */
	@Json(name = "phone") val phoneNumber: String
)
