package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingTempUnavailabilityModel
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
import javax.inject.Inject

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

    private val localDataSource = PTOEditingLocalDataSource(ptoEditingPreferences)
    private val networkDataSource = PTOEditingNetworkDataSource(networkService)

    private val ptoListNetworkDataSource = PTONetworkDataSource(networkService)
    private val ptoListLocalDataSource: PTOLocalDataSource =
        PTOLocalDataSource(caregiverDatabaseService, ptoConfigPreferences)

    fun getLocalDraft(): PTOEditingModel? {
        return localDataSource.getDraftPTOData()
    }

    suspend fun getDataForEdit(
        requestId: String,
        isPaidTime: Boolean,
        skipAssociatedData: Boolean = false
    ): Result<PTOEditingModel> {
        // If we've already stored the data, don't re-fetch
        localDataSource.getDraftPTOData()?.let { return Result.success(it) }

        // The PTO config is required to build the editing model, so a config failure ends the call
        // before the request itself is fetched.
        val ptoConfig = ptoListNetworkDataSource.getConfig().getOrNull()?.asExternalModel()
            ?: return Result.failure(IllegalArgumentException("Unable to get PTO config"))

        if (!isPaidTime) {
            networkDataSource.getTempUnavailabilityRequest(requestId).onSuccess {
                return it.asEditingModel(ptoConfig, skipAssociatedData)
                    .also {
                        // The same fetched model is saved as both the draft and the original,
                        // which gives undoAll a baseline to restore.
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
        // Both handlers above return, so this line is reached only if neither of them runs.
        return Result.failure(IllegalStateException("Unable to get PTO data"))
    }

    fun getOriginalDraft(): PTOEditingModel? {
        return localDataSource.getOriginalModel()
    }

    fun updateDraft(predicate: PTOEditingModel.() -> Unit) {
        return localDataSource.updateDraftPTOData(predicate)
    }

    fun updateDraftTempUnavailability(predicate: PTOEditingTempUnavailabilityModel.() -> Unit) {
        // With no stored draft, the edit starts from a fresh PTOEditingTempUnavailabilityModel
        // instead of failing.
        val tempUnavailabilityModel = localDataSource.getDraftPTOData()?.tempUnavailability
            ?: PTOEditingTempUnavailabilityModel()

        // The predicate mutates the model in place, and the result is then written back into the
        // draft as a whole.
        predicate(tempUnavailabilityModel)

        localDataSource.updateDraftPTOData {
            tempUnavailability = tempUnavailabilityModel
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
            // On success the cached PTO list is cleared so it is fetched again; on failure the
            // cache is left untouched.
            ptoListLocalDataSource.clearData()
        }
    }

    suspend fun createPaidTimeRequest(
        createRequestBody: PaidTimeCreateRequestBody
    ): Result<PaidTimeListItem> {
        return networkDataSource.createPaidTimeRequest(
            createRequestBody = createRequestBody
        ).onSuccess {
            ptoListLocalDataSource.clearData()
        }
    }

    fun undoAll(): Result<Unit> {
        val originalModel = localDataSource.getOriginalModel()

        // Without an original model there is nothing to restore, so the draft stays unchanged and
        // a failure is returned.
        if (originalModel == null) {
            appLogger.e(
                tag = TAG,
                message = "Undo all encountered a null original model"
            )
            return Result.failure(
                IllegalArgumentException("Unable to undo all, original model is null")
            )
        }

        // Overwrites the draft with the original model, discarding every edit made since the
        // request was loaded.
        localDataSource.saveDraftPTOData(originalModel)
        return Result.success(Unit)
    }

    suspend fun updateTempUnavailabilityRequest(
        requestId: String,
        updateRequestBody: TempUnavailabilityUpdateRequestBody
    ): Result<TempUnavailabilityListItem?> {
        return networkDataSource.updateTempUnavailabilityRequest(
            requestId = requestId,
            updateRequestBody = updateRequestBody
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
            updateRequestBody = updateRequestBody
        ).onSuccess {
            ptoListLocalDataSource.clearData()
        }
    }

    suspend fun cancelRequest(requestId: String, cancelPayTime: Boolean):
            Result<Any?> {
        // A false flag means a temporary unavailability request, and true means a paid time
        // request.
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

    fun setLocalDraft(draft: PTOEditingModel) {
        return localDataSource.saveDraftPTOData(draft)
    }

    fun getBusinessWeekStart(): Int? {
        // A missing preferences object or start day is passed to DayOfBillingUseCase as null.
        val businessWeekStart = organizationPreferences.getPreferences()?.calendarStartDay
        return DayOfBillingUseCase(businessWeekStart).getCalendarDayOfWeek()
    }
}
