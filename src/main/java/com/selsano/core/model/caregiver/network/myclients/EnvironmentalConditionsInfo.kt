package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details about the environmental conditions of the client's home
 */
@JsonClass(generateAdapter = true)
data class EnvironmentalConditionsInfo(
	/**
	 * True if the client smokes
	 */
	val smoke: Boolean,
	/**
	 * Smoker details
	 */
	val smoker: String,
	/**
	 * Whether there is smoking in the home
	 */
	@Json(name = "smokeInhome") val smokeInHome: Boolean,
	/**
	 * Whether the client has pets
	 */
	val pets: Boolean,
	/**
	 * Whether the client has dogs
	 */
	val dogs: Boolean,
	/**
	 * Whether the client has cats
	 */
	val cats: Boolean,
	/**
	 * The number of dogs the client has
	 */
	val dogsNum: Int,
	/**
	 * The number of cats the client has
	 */
	val catsNum: Int
)
