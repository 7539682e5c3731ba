/*
 * Turns EVV network responses into Room entities using asEntity extension functions. The
 * visit-level conversion hands times, reasons and field configs to the smaller converters below,
 * and nested configs are rebuilt field by field. The functions keep no state, so they can be
 * called in any order.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.network.visit.EVVConfigResponse
import com.selsano.core.model.office.network.visit.EVVReason
import com.lanvalio.core.database.room.models.office.EVVDateTimeConfigEntity
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.evv.EVVAddressEntity
import com.lanvalio.core.database.room.models.office.evv.EVVApprovedTimeFieldConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity
import com.lanvalio.core.database.room.models.office.evv.EVVFieldsConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVReasonEntity
import com.lanvalio.core.database.room.models.office.evv.EVVReasonFieldConfigEntity
import com.lanvalio.core.database.room.models.office.evv.EVVWarningsEntity
import com.lanvalio.core.network.model.office.evv.EVVApprovedTimeFieldConfig
import com.lanvalio.core.network.model.office.evv.EVVDataResponse
import com.lanvalio.core.network.model.office.evv.EVVDateTimeWithStatusResponse
import com.lanvalio.core.network.model.office.evv.EVVFieldsConfig
import com.lanvalio.core.network.model.office.evv.EVVReasonFieldConfig
import com.lanvalio.core.network.model.office.evv.EVVWarningResponse

import java.time.OffsetDateTime

/**
 * The caller supplies visitId because the response carries none, and it becomes the entity's key.
 * The address text and the location name are combined into one EVVAddressEntity.
 */
fun EVVDataResponse.asEntity(visitId: String): EVVEntity {
  // The scheduled times are always converted. App-verified times, approved times and reasons use
  // ?., so a missing value stays null. The trailing arguments (four nulls and fieldsConfig) are
  // positional, so they must keep the EVVEntity constructor's parameter order.
  return EVVEntity(
    visitId = visitId,
    isLocked = isLocked,
    timezoneId = timezoneId,
    careLocationAddress = EVVAddressEntity(
      formattedAddress = careLocationAddress,
      type = careLocationName
    ),
    scheduledStartTime = utcScheduledStartTime.asEntity(),
    scheduledEndTime = utcScheduledEndTime.asEntity(),
    appVerifiedStartTime = utcAppVerifiedStartTime?.asEntity(),
    appVerifiedEndTime = utcAppVerifiedEndTime?.asEntity(),
    approvedStartTime = utcApprovedStartTime?.asEntity(),
    approvedEndTime = utcApprovedEndTime?.asEntity(),
    unverifiedStartTimeReason = unverifiedStartTimeReason?.asEntity(),
    unverifiedEndTimeReason = unverifiedEndTimeReason?.asEntity(),
    null,
    null,
    fieldsConfig.asEntity(),
    null,
    null
  )
}

/**
 * Wraps a plain timestamp with no status or color, unlike the with-status conversion further down.
 */
fun OffsetDateTime.asEntity() = EVVDateTimeEntity(
  utcOffsetDateTime = this
)
fun EVVReason.asEntity() = EVVReasonEntity(id, text)
/**
 * Each of the four field settings goes through its own converter, so approved times keep
 * visible/editable and reasons keep visible/required.
 */
fun EVVFieldsConfig.asEntity() = EVVFieldsConfigEntity(
  approvedStartTime = approvedStartTime.asEntity(),
  approvedEndTime = approvedEndTime.asEntity(),
  unverifiedStartTimeReason = unverifiedStartTimeReason.asEntity(),
  unverifiedEndTimeReason = unverifiedEndTimeReason.asEntity()
)

fun EVVApprovedTimeFieldConfig.asEntity() = EVVApprovedTimeFieldConfigEntity(isVisible, isEditable)
fun EVVReasonFieldConfig.asEntity() = EVVReasonFieldConfigEntity(isVisible, isRequired)


/**
 * Every converted warning starts with isApproved false, whatever the response holds.
 */
fun EVVWarningResponse.asEntity() = EVVWarningsEntity(
  id = id,
  warningType = warningType,
  title = title,
  description = description,
  isApproved = false
)

/**
 * Keeps the server's status and statusColor next to the time, so a stored time can be shown with
 * its label.
 */
fun EVVDateTimeWithStatusResponse.asEntity() = EVVDateTimeEntity(
  utcOffsetDateTime = utcDateTime,
  configEntity = EVVDateTimeConfigEntity(status, statusColor)
)

/**
 * Both reason lists are converted item by item in their original order. An empty list stays empty.
 */
fun EVVConfigResponse.asEntity() = EVVConfigEntity(
  editRequiresReason = editRequiresReason,
  editReasons = editReasons.map { it.asEntity() },
  unverifiedTimeReasons = unverifiedTimeReasons.map { it.asEntity() }
)
