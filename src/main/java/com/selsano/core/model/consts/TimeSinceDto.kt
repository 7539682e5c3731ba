/*
 * Carries the original date together with its TimeSince bucket and count.
 */
package com.selsano.core.model.consts

import java.time.OffsetDateTime

data class TimeSinceDto(
    val date: OffsetDateTime,
    val type: TimeSince,
    val quantity: Int,
)
