/*
 * Holds the four field settings read from JSON: two for approved start and end times, two for
 * unverified-time reasons.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVFieldsConfig(
    val approvedStartTime: EVVApprovedTimeFieldConfig,
    val approvedEndTime: EVVApprovedTimeFieldConfig,
    val unverifiedStartTimeReason: EVVReasonFieldConfig,
    val unverifiedEndTimeReason: EVVReasonFieldConfig,
)
