/*
 * Holds a record that Moshi maps to and from JSON. The geoId, currency and expenseCategories
 * fields are required; the others may be null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoConfiguration(
    val geoId: String,
    val excludeCgAvailabilityWhenDeterminingAvailabilityForJobs: Boolean?,
    val mileageReimbursementRate: Double?,
    val mileageUnit: String?,
    val currency: String,
    val preferredUnitSystem: String?,
    val expenseCategories: List<ExpenseCategory>,
)
