package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonClass

/**
 * Medical information about the client
 */
@JsonClass(generateAdapter = true)
data class MedicalInfo(
	/**
	 * Do Not Resuscitate status of the client
	 */
	val dnr: Boolean?,
	/**
	 * The client's code status
	 */
	val fullCode: String?
)
