/*
 * Converts stored EVV entities into the external model classes, with one mapping function for each
 * entity type. EVVEntity.asExternalModel is the entry point. It calls the smaller mappers for the
 * address, reasons, field configuration and optional config, then builds one EVVDetailsModel.
 * Every mapper only reads its receiver and returns newly built model objects.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.asExternalModel
import com.selsano.core.model.office.data.schedule.evv.EVVAddressModel
import com.selsano.core.model.office.data.schedule.evv.EVVApprovedTimeFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVDetailsModel
import com.selsano.core.model.office.data.schedule.evv.EVVFieldsConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.selsano.core.model.office.data.schedule.evv.EVVWarningsModel
import java.time.ZoneId

/**
 * One visit's stored EVV record. The scheduled times, address, lock flag and timezone are
 * read-only. The verified and approved times, reasons, warnings and config are var and may be
 * null. fieldsConfig is var but never null.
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

/**
 * Maps both reason lists element by element, keeping their order. An empty list gives an empty
 * list.
 */
fun EVVConfigEntity.asExternalModel(): EVVConfigModel {
    return EVVConfigModel(
        editRequiresReason = editRequiresReason,
        editReasons = editReasons.map(EVVReasonEntity::asExternalModel),
        unverifiedTimeReasons = unverifiedTimeReasons.map(EVVReasonEntity::asExternalModel)
    )
}

/**
 * Private, so it is reached only through EVVEntity.asExternalModel in this file.
 */
private fun EVVAddressEntity.asExternalModel(): EVVAddressModel =
    EVVAddressModel(
        type = type,
        formattedAddress = formattedAddress
    )

fun EVVReasonEntity.asExternalModel(): EVVReasonModel =
    EVVReasonModel(
        id = id,
        text = text
    )

/**
 * Copies all five fields unchanged, including the approval flag.
 */
fun EVVWarningsEntity.asExternalModel(): EVVWarningsModel =
    EVVWarningsModel(
        id = id,
        warningType = warningType,
        title = title,
        description = description,
        isApproved = isApproved
    )

/**
 * All four nested configs are non-null here, and each one is converted by the matching mapper
 * below.
 */
fun EVVFieldsConfigEntity.asExternalModel(): EVVFieldsConfigModel =
    EVVFieldsConfigModel(
        approvedStartTime = approvedStartTime.asExternalModel(),
        approvedEndTime = approvedEndTime.asExternalModel(),
        unverifiedStartTimeReason = unverifiedStartTimeReason.asExternalModel(),
        unverifiedEndTimeReason = unverifiedEndTimeReason.asExternalModel()
    )

fun EVVApprovedTimeFieldConfigEntity.asExternalModel(): EVVApprovedTimeFieldConfigModel =
    EVVApprovedTimeFieldConfigModel(
        isVisible = isVisible,
        isEditable = isEditable
    )

fun EVVReasonFieldConfigEntity.asExternalModel(): EVVReasonFieldConfigModel =
    EVVReasonFieldConfigModel(
        isVisible = isVisible,
        isRequired = isRequired
    )

/**
 * Optional parts that are null stay null in the result. The address, fieldsConfig and timezone are
 * always converted.
 */
fun EVVEntity.asExternalModel(): EVVDetailsModel {

    val localScheduledStartTime = scheduledStartTime.utcOffsetDateTime
    val localScheduledEndTime = scheduledEndTime.utcOffsetDateTime
    // Unlike the approved times below, the app-verified times pass on their raw utcOffsetDateTime
    // value, whatever the local names suggest.
    val localApprovedScheduledStartTime = this.appVerifiedStartTime?.utcOffsetDateTime
    val localApprovedScheduledEndTime = this.appVerifiedEndTime?.utcOffsetDateTime
    // The approved times go through the EVVDateTimeEntity mapper instead of being unwrapped to an
    // offset value.
    val localApprovedStartTime = this.approvedStartTime?.asExternalModel()
    val localApprovedEndTime = this.approvedEndTime?.asExternalModel()
    val localCareLocationAddress = this.careLocationAddress.asExternalModel()
    val localUnverifiedStartTimeReason = this.unverifiedStartTimeReason?.asExternalModel()
    val localUnverifiedEndTimeReason = this.unverifiedEndTimeReason?.asExternalModel()
    val localEditingChangeReason = this.editingChangeReason?.asExternalModel()

    return EVVDetailsModel(
        timezoneId = ZoneId.of(timezoneId),
        scheduledStartTime = localScheduledStartTime,
        scheduledEndTime = localScheduledEndTime,
        appVerifiedStartTime = localApprovedScheduledStartTime,
        appVerifiedEndTime = localApprovedScheduledEndTime,
        approvedStartTime = localApprovedStartTime,
        approvedEndTime = localApprovedEndTime,
        unverifiedStartTimeReason = localUnverifiedStartTimeReason,
        unverifiedEndTimeReason = localUnverifiedEndTimeReason,
        address = localCareLocationAddress,
        isLocked = isLocked,
        fieldsConfig = fieldsConfig.asExternalModel(),
        config = config?.asExternalModel(),
        editingChangeReason = localEditingChangeReason
    )
}
