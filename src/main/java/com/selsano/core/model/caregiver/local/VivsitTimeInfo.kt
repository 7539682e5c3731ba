package com.selsano.core.model.caregiver.local

import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Time information for a visit including scheduled and approved times.
 *
 * Dates are stored as [OffsetDateTime] with their UTC offset.
 */
data class VivsitTimeInfo(
    /** Timezone identifier */
    val timezoneId: ZoneId,

    /** Original scheduled start time with UTC offset */
    val startTime: OffsetDateTime,

    /** Original scheduled end time with UTC offset */
    val endTime: OffsetDateTime,

    /** Approved start time with UTC offset */
    val approvedStartTime: OffsetDateTime?,

    /** Approved end time with UTC offset */
    val approvedEndTime: OffsetDateTime?,

    /** Suggested check-out time with UTC offset */
    val suggestedCheckoutTime: OffsetDateTime?
)
