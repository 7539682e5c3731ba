/*
 * Keeps a time both as an offset date-time and as a local date-time.
 */
package com.lanvalio.features.mar.model.dto.ui

import java.time.LocalDateTime
import java.time.OffsetDateTime

data class MedicationTimesUiDto(
    val utcDateTime: OffsetDateTime,
    val localDateTime: LocalDateTime
)
