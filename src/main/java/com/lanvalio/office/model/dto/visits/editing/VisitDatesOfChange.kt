/*
 * Pairs optional zoned start and end timestamps, and either one may be null independently of the
 * other.
 */
package com.lanvalio.office.model.dto.visits.editing

import java.time.ZonedDateTime

data class VisitDatesOfChange(
    val startDateOfChange: ZonedDateTime?,
    val endDateOfChange: ZonedDateTime?,
)
