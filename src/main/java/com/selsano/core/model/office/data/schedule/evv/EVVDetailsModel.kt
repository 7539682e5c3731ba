/*
 * Holds one shift's EVV state, keeping three layers of start and end times side by side: the
 * scheduled pair, always set, and the nullable app-verified and approved pairs.
 */
package com.selsano.core.model.office.data.schedule.evv

import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * As a data class, equals and copy cover every field, including isLocked and editingChangeReason.
 */
data class EVVDetailsModel(
    val timezoneId: ZoneId,

    /*
    'ORIGINAL' times that were scheduled in shift
     */
    val scheduledStartTime: OffsetDateTime,
    val scheduledEndTime: OffsetDateTime,

    /*
    Verified times that were set
     */
    val appVerifiedStartTime: OffsetDateTime?,
    val appVerifiedEndTime: OffsetDateTime?,

    /*
    'Manual' approved times
     */
    val approvedStartTime: EVVTimeWithStatusModel?,
    val approvedEndTime: EVVTimeWithStatusModel?,

    val unverifiedStartTimeReason: EVVReasonModel?,
    val unverifiedEndTimeReason: EVVReasonModel?,

    val address: EVVAddressModel,

    val isLocked: Boolean,
    val fieldsConfig: EVVFieldsConfigModel,
    val config: EVVConfigModel?,

    val editingChangeReason: EVVReasonModel?
)
