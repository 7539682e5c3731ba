/*
 * Referrer search result. The JSON key _id maps to id, fn and ln are required, and the other
 * fields may be null.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferrerSearchResult(
    @Json(name = "_id")
    val id: String,
    val fn: String,
    val ln: String,
    val email: String?,
    val phoneNumber: String?,
    val geoName: String?
)
