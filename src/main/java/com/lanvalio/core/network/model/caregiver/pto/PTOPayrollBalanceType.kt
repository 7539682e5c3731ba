/*
 * Model pairing a payroll balance type identifier with its display text; both are required.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PTOPayrollBalanceType(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String
)
