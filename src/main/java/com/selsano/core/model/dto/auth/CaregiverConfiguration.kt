/*
 * Caregiver details read from JSON: two required strings, an optional avatar URL and a flag.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverConfiguration(
    val caregiverId: String,
    val caregiverNumber: String,
    val avatarUrl: String?,
    val isClinicalManager: Boolean
)
