/*
 * Pairs an OffsetDateTime with its colour status; only the time can be reassigned.
 */
package com.selsano.core.model.office.data.schedule

import java.time.OffsetDateTime

data class EVVTimeWithStatusModel(
    var dateTime: OffsetDateTime,
    val status: EVVColorStatus,
)
