/*
 * Carries a duration form's optional ids, required start and end times with a time zone id,
 * optional billing and a caregiver-change flag, serialized through a Moshi-generated adapter.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationFormEntity(
    val id: String?,
    val caregiverId: String?,
    val clientId: String?,
    val visitTypeId: String?,
    val startTime: String,
    val endTime: String,
    val timeZoneId: String,
    val billing: Billing?,
    val wasCaregiverChangedWithoutManualRateChange: Boolean,
)
