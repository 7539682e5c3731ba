/*
 * Holds one temporary unavailability entry read from JSON. Moshi generates its adapter, each
 * property maps to the JSON key of the same name, and each nullable property defaults to null when
 * its key is absent.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Six properties have no default, so JSON that lacks any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class TempUnavailabilityListItem(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "locationId")
    val locationId: String,
    @param:Json(name = "locationName")
    val locationName: String? = null,
    @param:Json(name = "status")
    val status: String,
    @param:Json(name = "requestReason")
    val requestReason: String,
    @param:Json(name = "reasonType")
    val reasonType: String,
    @param:Json(name = "createdAt")
    val createdAt: OffsetDateTime? = null,
    @param:Json(name = "adminNote")
    val adminNote: String? = null,
    @param:Json(name = "requestTimes")
    val requestTimes: DateTime,
    @param:Json(name = "adminActionDate")
    val adminActionDate: OffsetDateTime? = null,
    @param:Json(name = "associatedPaidTimeRequest")
    val associatedPaidTimeRequest: PaidTimeListItem? = null
)
