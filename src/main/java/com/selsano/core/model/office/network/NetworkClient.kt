package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Network model for Client data from the office API.
 */
@JsonClass(generateAdapter = true)
public data class NetworkClient(
    override val profileId: String,
    override val firstName: String?,
    override val lastName: String?,
    val age: Int?,
    val birthday: LocalDate?,
    val gender: String?,
    override val status: String?,
    val number: String,
    @Json(name = "gid")
    val geoId: String?,
    val geoName: String?,
    val timezone: String,
    val enterprisePartner: String?,
    override val avatarUrl: String?,
    override val phoneNumber: String?,
) : NetworkUser
