/*
 * Holds one emergency contact read from JSON, with each of the five string fields optional and
 * mapped to the key of the same name.
 */
package com.selsano.core.model.caregiver.network.emergency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactsResponseItem(
    @Json(name = "email")
    val email: String?,
    @Json(name = "fn")
    val fn: String?,
    @Json(name = "ln")
    val ln: String?,
    @Json(name = "pn")
    val pn: String?,
    @Json(name = "relation")
    val relation: String?
)
