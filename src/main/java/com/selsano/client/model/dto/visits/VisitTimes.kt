/*
 * Pairs a visit's start and end times with a duration that is stored separately, not computed from
 * them.
 */
package com.selsano.client.model.dto.visits

import java.time.Duration
import java.time.ZonedDateTime

data class VisitTimes(
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val duration: Duration
)
