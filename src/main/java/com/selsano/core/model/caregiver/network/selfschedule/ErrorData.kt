/*
 * Carries the single error code string of a self-schedule response.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData(
    val localizedErrorCode: String
)
