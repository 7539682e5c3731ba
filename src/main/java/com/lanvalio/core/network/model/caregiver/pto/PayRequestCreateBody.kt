/*
 * Body for creating a pay request. All three properties are non-null, and amountRequested is a
 * Float, not a Double.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequestCreateBody(

    @Json (name = "payrollBalanceType")
    val payrollBalanceType: PTOPayrollBalanceType,

    @Json (name = "amountRequested")
    val amountRequested: Float,

    @Json (name = "desiredPayDate")
    val desiredPayDate: String
)
