/*
 * Holds one signature record from the network: its booking, signature type, caregiver, client,
 * start and end times, and both display names. Several JSON keys differ from the property names.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Signature(
    @Json(name = "_id") val bookingId: String,
    val signatureType: SignatureTypes,
    @Json(name = "cgid") val caregiverId: String,
    @Json(name = "cid") val clientId: String,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val clientDisplayName: String,
    val caregiverDisplayName: String
) : Serializable
