package com.lanvalio.core.database.room.models.office.evv

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity

/**
 * Visit, location, timezone and scheduled times are read-only; the other times, reasons, warnings
 * and configs stay mutable. To omit config, editingChangeReason must be passed by name.
 */
data class EVVEntity(
    val visitId: String,
    val isLocked: Boolean,
    val timezoneId: String,
    val careLocationAddress: EVVAddressEntity,
    val scheduledStartTime: EVVDateTimeEntity,
    val scheduledEndTime: EVVDateTimeEntity,
    var appVerifiedStartTime: EVVDateTimeEntity?,
    var appVerifiedEndTime: EVVDateTimeEntity?,
    var approvedStartTime: EVVDateTimeEntity?,
    var approvedEndTime: EVVDateTimeEntity?,
    var unverifiedStartTimeReason: EVVReasonEntity?,
    var unverifiedEndTimeReason: EVVReasonEntity?,
    var reasons: List<EVVReasonEntity>?,
    var warnings: List<EVVWarningsEntity>?,
    var fieldsConfig: EVVFieldsConfigEntity,
    var config: EVVConfigEntity? = null,
    var editingChangeReason: EVVReasonEntity?
)
