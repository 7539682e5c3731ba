/*
 * Groups four field settings, two of approved-time type and two of reason type; JsonClass asks
 * Moshi for an adapter.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVFieldsConfigEntity(
    val approvedStartTime: EVVApprovedTimeFieldConfigEntity,
    val approvedEndTime: EVVApprovedTimeFieldConfigEntity,
    val unverifiedStartTimeReason: EVVReasonFieldConfigEntity,
    val unverifiedEndTimeReason: EVVReasonFieldConfigEntity,
)
