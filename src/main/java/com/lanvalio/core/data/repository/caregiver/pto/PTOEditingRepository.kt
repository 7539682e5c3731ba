/*
 * Loads one PTO request for editing, keeps it as a local draft while the user changes it, and
 * sends create, update and cancel calls to the server. getDataForEdit fetches the PTO config and
 * then either a temporary-unavailability request or a paid-time request. It maps the response with
 * one of the two asEditingModel extensions and stores the result both as the draft and as the
 * original. Later edits change only the draft, undoAll copies the original back over it, and
 * deleteData clears both. Each successful write empties the cached PTO lists and config so they
 * are reloaded.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingPayModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingTempUnavailabilityModel
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.lanvalio.core.data.repository.DayOfBillingUseCase
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeUpdateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityUpdateRequestBody
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences
import core.common.logger.appLogger
import core.common.util.TimezoneConversionUtils
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

/**
 * Maps a temporary-unavailability response into the editing model, filling tempUnavailability and
 * leaving payInfo at its default; location is resolved from the supplied config through
 * PTOConfigManager.
 */
private fun TempUnavailabilityListItem.asEditingModel(
    config: ConfigDataModel,
    skipAssociatedData: Boolean,
): PTOEditingModel {
    val configManager = PTOConfigManager(config)

    val location = configManager.getLocationOption(locationId)

    val startDateTime = requestTimes.startDateTime
    val endDateTime = requestTimes.endDateTime
    // ZoneId.of throws for an id it cannot parse, and neither this mapper nor getDataForEdit
    // catches that exception.
    val timezoneId = ZoneId.of(requestTimes.timezoneId)

    // Both times are converted with the request's own zone and then split into local date and
    // local time parts below, while timezoneId keeps the raw id string.
    val convertedStartDateTime =
        TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
            startDateTime,
            timezoneId,
        )
    val convertedEndDateTime =
        TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
            endDateTime,
            timezoneId,
        )

    val reason = TempUnavailabilityType.getTempUnavailability(reasonType)
    // The server status string is uppercased and compared with each enum name, so "approved" would
    // match an entry named APPROVED; an unmatched string leaves status null instead of throwing.
    val status =
        PTORequestStatus.entries.find { it.name == this@asEditingModel.status.uppercase() }
    // With skipAssociatedData true both link fields stay null; otherwise the linked paid-time
    // request's id is kept and its type is set to PAY.
    val associatedTypeId = if (skipAssociatedData) null else associatedPaidTimeRequest?.id
    val associatedType = associatedTypeId?.let { PTORequestType.PAY }

    return PTOEditingModel(
        location = location,
        status = status,
        requestReason = requestReason,
        adminNote = adminNote,
        adminActionDate = adminActionDate,
        tempUnavailability =
        PTOEditingTempUnavailabilityModel(
            id = id,
            type = reason,
            startDate = convertedStartDateTime.toLocalDate(),
            endDate = convertedEndDateTime.toLocalDate(),
            startTime = convertedStartDateTime.toLocalTime(),
            endTime = convertedEndDateTime.toLocalTime(),
            timezoneId = requestTimes.timezoneId,
        ),
        associatedDataId = associatedTypeId,
        associatedDataType = associatedType,
    )
}

/**
 * Maps a paid-time response into the editing model, filling payInfo and leaving tempUnavailability
 * at its default; the payroll balance option is looked up by location and balance type id.
 */
private fun PaidTimeListItem.asEditingModel(
    config: ConfigDataModel,
    skipAssociatedData: Boolean,
): PTOEditingModel {
    val configManager = PTOConfigManager(config)

    val location = configManager.getLocationOption(locationId)
    // LocalDate.parse accepts only the ISO year-month-day form and throws otherwise, and that
    // exception reaches the caller of getDataForEdit.
    val desiredPayDate = LocalDate.parse(desiredPayDate)

    val payrollBalance =
        configManager.getPayrollBalanceOption(
            locationId,
            payrollBalanceType.id,
        )

    // The decimal hour amount is split into whole hours and truncated minutes: 2.75 gives 2 hours
    // and 45 minutes, and 1.33 gives 1 hour and 19 minutes, because 0.33 × 60 = 19.8 is cut down
    // to 19.
    val availHour = amountRequested.toInt()
    val availMin = ((amountRequested - availHour) * 60).toInt()
    val status =
        PTORequestStatus.entries.find { it.name == this@asEditingModel.status.uppercase() }
    // Both mappers put the linked request id in associatedDataId. associatedType tells which
    // kind it is, here UNAVAILABILITY.
    val associatedTypeId = if (skipAssociatedData) null else associatedUnavailabilityRequest?.id
    val associatedType = associatedTypeId?.let { PTORequestType.UNAVAILABILITY }

    return PTOEditingModel(
        location = location,
        status = status,
        requestReason = requestReason,
        adminNote = adminNote,
        adminActionDate = adminActionDate,
        payInfo =
        PTOEditingPayModel(
            payByDate = desiredPayDate,
            availablePayrollBalance = payrollBalance,
            amountToUseHours = availHour,
            amountToUseMinutes = availMin,
        ),
        associatedDataId = associatedTypeId,
        associatedDataType = associatedType,
    )
}

class PTOEditingRepository @Inject constructor(
    private val networkService: NetworkService,
    private val caregiverDatabaseService: CaregiverRoomService,
    private val ptoEditingPreferences: PTOEditingPreferences,
    private val ptoConfigPreferences: PTOConfigPreferences,
    private val organizationPreferences: OrganizationPreferences
) {

    companion object {
        private const val TAG = "PTOEditingRepository"
    }

    /**
     * These data sources are built from the injected services. The list data source and its local
     * cache are used here only to fetch the config and to clear cached lists after writes.
     */
    private val localDataSource = PTOEditingLocalDataSource(ptoEditingPreferences)
    private val networkDataSource = PTOEditingNetworkDataSource(networkService)

    private val ptoListNetworkDataSource = PTONetworkDataSource(networkService)
    private val ptoListLocalDataSource: PTOLocalDataSource =
        PTOLocalDataSource(caregiverDatabaseService, ptoConfigPreferences)

    fun getLocalDraft(): PTOEditingModel? {
        return localDataSource.getDraftPTOData()
    }

    /**
     * Any stored draft is returned whatever requestId or isPaidTime are. Call deleteData before
     * loading a different request, or the previous draft comes back.
     */
    suspend fun getDataForEdit(
        requestId: String,
        isPaidTime: Boolean,
        skipAssociatedData: Boolean = false
    ): Result<PTOEditingModel> {
        // If we've already stored the data, don't re-fetch
        localDataSource.getDraftPTOData()?.let { return Result.success(it) }

        // The config is fetched from the network on every load, not read from the cached copy. A
        // failed config call returns a failure before the request itself is fetched.
        val ptoConfig = ptoListNetworkDataSource.getConfig().getOrNull()?.asExternalModel()
            ?: return Result.failure(IllegalArgumentException("Unable to get PTO config"))

        // isPaidTime selects both the endpoint and the mapper; apart from that, the two branches
        // are the same.
        if (!isPaidTime) {
            networkDataSource.getTempUnavailabilityRequest(requestId).onSuccess {
                return it.asEditingModel(ptoConfig, skipAssociatedData)
                    .also {
                        // The same mapped model is stored as draft and as original, so right after
                        // loading, undoAll leaves the draft unchanged.
                        localDataSource.saveDraftPTOData(it)
                        localDataSource.saveOriginalModel(it)
                    }.let { editingModel ->
                        Result.success(editingModel)
                    }
            }.onFailure {
                return Result.failure(it)
            }
        } else {
            networkDataSource.getPaidTimeRequest(requestId).onSuccess {
                return it.asEditingModel(ptoConfig, skipAssociatedData)
                    .also {
                        localDataSource.saveDraftPTOData(it)
                        localDataSource.saveOriginalModel(it)
                    }.let { editingModel ->
                        Result.success(editingModel)
                    }
            }.onFailure {
                return Result.failure(it)
            }
        }
        return Result.failure(IllegalStateException("Unable to get PTO data"))
    }

    fun getOriginalDraft(): PTOEditingModel? {
        return localDataSource.getOriginalModel()
    }

    /**
     * The callback mutates the stored draft in place; the original copy is not touched.
     */
    fun updateDraft(predicate: (PTOEditingModel) -> Unit) {
        return localDataSource.updateDraftPTOData(predicate)
    }

    /**
     * If there is no draft, or the draft has no tempUnavailability, the callback starts from a
     * default model. The callback runs before the preferences update, and the changed model is
     * then assigned into the stored draft.
     */
    fun updateDraftTempUnavailability(predicate: (PTOEditingTempUnavailabilityModel) -> Unit) {
        val tempUnavailabilityModel = localDataSource.getDraftPTOData()?.tempUnavailability
            ?: PTOEditingTempUnavailabilityModel()

        predicate(tempUnavailabilityModel)

        localDataSource.updateDraftPTOData {
            it.tempUnavailability = tempUnavailabilityModel
        }
    }

    suspend fun deleteData() {
        localDataSource.deleteData()
    }

    suspend fun createTempUnavailabilityRequest(
        createRequestBody: TempUnavailabilityCreateRequestBody
    ): Result<TempUnavailabilityListItem?> {
        return networkDataSource.createTempUnavailabilityRequest(
            createRequestBody = createRequestBody
        ).onSuccess {
            // A successful create empties both list tables and the cached config so the next list
            // load fetches them again; the editing draft is left as it is.
            ptoListLocalDataSource.clearData()
        }
    }

    suspend fun createPaidTimeRequest(
        createRequestBody: PaidTimeCreateRequestBody
    ): Result<PaidTimeListItem> {
        return networkDataSource.createPaidTimeRequest(
            paidTimeRequest = createRequestBody
        ).onSuccess {
            ptoListLocalDataSource.clearData()
        }
    }

    /**
     * Overwrites the draft with the original saved by getDataForEdit. If there is no original, for
     * example after deleteData, it logs, returns a failure and leaves the draft unchanged.
     */
    fun undoAll(): Result<Unit> {
        val originalModel = localDataSource.getOriginalModel()

        if (originalModel == null) {
            appLogger.e(
                TAG,
                "Undo all encountered a null original model"
            )
            return Result.failure(
                IllegalArgumentException("Unable to undo all, original model is null")
            )
        }

        localDataSource.saveDraftPTOData(originalModel)
        return Result.success(Unit)
    }

    suspend fun updateTempUnavailabilityRequest(
        requestId: String,
        updateRequestBody: TempUnavailabilityUpdateRequestBody
    ): Result<TempUnavailabilityListItem?> {
        return networkDataSource.updateTempUnavailabilityRequest(
            requestId = requestId,
            updateBody = updateRequestBody
        ).onSuccess {
            ptoListLocalDataSource.clearData()
        }
    }

    suspend fun updatePaidTimeRequest(
        requestId: String,
        updateRequestBody: PaidTimeUpdateRequestBody
    ): Result<PaidTimeListItem?> {
        return networkDataSource.updatePaidTimeRequest(
            requestId = requestId,
            updateBody = updateRequestBody
        ).onSuccess {
            ptoListLocalDataSource.clearData()
        }
    }

    /**
     * When cancelPayTime is true, the paid-time cancel endpoint is used; when it is false, the
     * temporary-unavailability one is used. In both cases the list cache is cleared only on
     * success.
     */
    suspend fun cancelRequest(requestId: String, cancelPayTime: Boolean):
            Result<Any?> {
        if (!cancelPayTime) {
            return networkDataSource.cancelTempUnavailabilityRequest(requestId = requestId)
                .onSuccess {
                ptoListLocalDataSource.clearData()
            }
        } else {
            return networkDataSource.cancelPayRequest(requestId = requestId)
                .onSuccess {
                ptoListLocalDataSource.clearData()
            }
        }
    }

    /**
     * Replaces the whole draft but not the original, so undoAll can still go back to the loaded
     * state.
     */
    fun setLocalDraft(draft: PTOEditingModel) {
        return localDataSource.saveDraftPTOData(draft)
    }

    /**
     * If the organization preferences are missing, null is passed into DayOfBillingUseCase, and
     * that class decides which day or null comes back.
     */
    fun getBusinessWeekStart(): Int? {
        val businessWeekStart = organizationPreferences.getPreferences()?.calendarStartDay
        return DayOfBillingUseCase(businessWeekStart).getCalendarDayOfWeek()
    }
}
