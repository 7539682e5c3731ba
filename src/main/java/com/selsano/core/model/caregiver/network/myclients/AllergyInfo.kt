/*
 * Holds the med, food and contact allergy texts as non-null strings.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllergyInfo(
    val med: String,
    val food: String,
    val contact: String
)
