/*
 * Lead contact in an office network. Its geo fields travel as gid and gcity, and number and
 * timezone are required alongside profileId.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLead(
    override val profileId: String,
    override val firstName: String?,
    override val lastName: String?,
    override val status: String?,
    val number: String,
    @Json(name = "gid") val geoId: String?,
    @Json(name = "gcity") val geoName: String?,
    val timezone: String,
    override val avatarUrl: String?,
    override val phoneNumber: String?,
    val relationship: String?,
    val source: String?
) : NetworkUser
