/*
 * Holds one expense category read from JSON. The property _icon maps to the JSON key icon and may
 * be null.
 */
package com.selsano.core.model.dto.auth

import com.selsano.core.model.dto.shared.LocalizableString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpenseCategory(
    val expenseCategoryId: String,
    val category: LocalizableString,
    val rateType: String,
    @Json(name = "icon") val _icon: String?
)
