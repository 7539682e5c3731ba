/*
 * Carries a client's medication, food and contact allergy text, each optional.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientProfileAllergyInfo(
    val med: String?,
    val food: String?,
    val contact: String?
)
