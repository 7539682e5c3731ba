/*
 * Pairs a payroll balance type id with its text; both are non-null, so reading from JSON needs
 * both keys.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayrollBalanceTypeModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String
)
