package com.selsano.core.model.office.network.visit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a caregiver assigned to a visit
 */
@JsonClass(generateAdapter = true)
data class VisitCaregiver(
    val firstName: String?,
    val lastName: String?,
    val designation: String?,
    val gender: String?,
    val geoName: String?,
    @Json(name = "id")
    val profileId: String,
    val phoneNumber: String?,
    val avatarUrl: String?
) : Serializable
