/*
 * Describes the billing part of a visit as Moshi-decoded JSON, with each property read from the
 * JSON key of the same name and nested classes for booking hours, premium reasons and rates. Only
 * rate, and the id and text of each premium reason, must be present and non-null; every other
 * value may be absent and then stays null.
 */
package com.selsano.core.model.office.network.visit.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a generated adapter for this class, so JSON with no rate object, or with rate set
 * to null, fails to decode instead of yielding a Billing. Fields declared var can be changed after
 * decoding, while val fields keep their decoded values.
 */
@JsonClass(generateAdapter = true)
data class Billing(
    @Json(name = "adjustedPayableMilliseconds")
    val adjustedPayableMilliseconds: Double? = null,
    @Json(name = "billingMilliseconds")
    var billingMilliseconds: Long? = null,
    @Json(name = "bookingHours")
    val bookingHours: BookingHours? = null,
    @Json(name = "caregiverPremiumRate")
    var caregiverPremiumRate: Double? = null,
    @Json(name = "caregiverPremiumReasons")
    var caregiverPremiumReasons: List<CaregiverPremiumReasons>? = null,
    @Json(name = "caregiverRateDisabled")
    var caregiverRateDisabled: Boolean? = null,
    @Json(name = "clientRateDisabled")
    var clientRateDisabled: Boolean? = null,
    @Json(name = "payableMilliseconds")
    var payableMilliseconds: Long? = null,
    @Json(name = "payableOvertimeDurationInMilliseconds")
    var payableOvertimeDurationInMilliseconds: Long? = null,
    @Json(name = "rate")
    val rate: Rate
) {

    @JsonClass(generateAdapter = true)
    data class BookingHours(
        @Json(name = "durations")
        val durations: Durations?,
        @Json(name = "mostRecentCaregiverCheckIn")
        val mostRecentCaregiverCheckIn: MostRecentCaregiverCheckIn?,
        @Json(name = "mostRecentCaregiverCheckOut")
        val mostRecentCaregiverCheckOut: MostRecentCaregiverCheckOut?,
        @Json(name = "originalScheduledTime")
        val originalScheduledTime: OriginalScheduledTime?
    ) {

        @JsonClass(generateAdapter = true)
        data class Durations(
            @Json(name = "liveInPayableMilliseconds")
            val liveInPayableMilliseconds: Double?
        )

        /**
         * Coordinates have no fixed shape: each element is whatever Moshi's generic adapter
         * yields, so JSON numbers arrive as Double.
         */
        @JsonClass(generateAdapter = true)
        data class MostRecentCaregiverCheckIn(
            @Json(name = "coords")
            val coords: List<Any?>?
        )

        @JsonClass(generateAdapter = true)
        data class MostRecentCaregiverCheckOut(
            @Json(name = "coords")
            val coords: List<Any?>?
        )

        /**
         * Start and end stay as the raw strings from the JSON; no date parsing happens here.
         */
        @JsonClass(generateAdapter = true)
        data class OriginalScheduledTime(
            @Json(name = "end")
            val end: String?,
            @Json(name = "start")
            val start: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class CaregiverPremiumReasons(
        @Json(name = "id")
        val id: String,
        @Json(name = "text")
        val text: String
    )

    @JsonClass(generateAdapter = true)
    data class Rate(
        @Json(name = "caregiverRate")
        var caregiverRate: Double? = null,
        @Json(name = "clientRate")
        var clientRate: Double? = null,
        @Json(name = "rateType")
        var rateType: String? = null
    )
}
