/*
 * Describes one paid-time request in a list, with a nested PTOPayrollBalanceType and an optional
 * TempUnavailabilityListItem. id, locationId, amountRequested, status, requestReason and
 * desiredPayDate are non-null with no defaults, and the rest default to null.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PaidTimeListItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "payrollBalanceType")
    val payrollBalanceType: PTOPayrollBalanceType,
    @Json(name = "amountRequested")
    val amountRequested: Double,
    @Json(name = "amountApproved")
    val amountApproved: Double? = null,
    @Json(name = "locationName")
    val locationName: String? = null,
    @Json(name = "status")
    val status: String,
    @Json(name = "requestReason")
    val requestReason: String,
    @Json(name = "desiredPayDate")
    val desiredPayDate: String,
    @Json(name = "createdAt")
    val createdAt: OffsetDateTime? = null,
    @Json(name = "adminNote")
    val adminNote: String? = null,
    @Json(name = "adminActionDate")
    val adminActionDate: OffsetDateTime? = null,
    @Json(name = "associatedUnavailabilityRequest")
    val associatedUnavailabilityRequest: TempUnavailabilityListItem? = null,
)
