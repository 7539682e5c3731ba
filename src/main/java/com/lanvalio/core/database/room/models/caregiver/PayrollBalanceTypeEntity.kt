/*
 * Holds a payroll balance type's id and text, both required non-null strings read from JSON keys
 * of the same names.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayrollBalanceTypeEntity(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String
)
