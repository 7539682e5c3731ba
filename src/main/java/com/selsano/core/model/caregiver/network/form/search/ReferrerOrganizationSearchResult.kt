/*
 * Referrer organization search result. The JSON key _id maps to id, and phoneNumber and geoName
 * are optional.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferrerOrganizationSearchResult(
    @Json(name = "_id")
    val id: String,
    val name: String,
    val phoneNumber: String?,
    val geoName: String?
)
