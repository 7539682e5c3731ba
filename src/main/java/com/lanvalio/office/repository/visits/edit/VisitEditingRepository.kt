/*
 * Manages editing of one visit through a local table that holds two rows per visit: a baseline
 * copy and a copy flagged isDraftVisit = true that callers read and change. A visit enters that
 * table from the network, from a restore, or as a temporary visit built from a client or caregiver
 * profile. Validation, warnings, duration reports and submit all compare the draft against the
 * baseline, so a visit must be loaded first; most of these calls fail when either row is missing.
 * After a successful submit or cancel, the cached schedule and central schedule entries are
 * refreshed and the editing table is cleared. Duration reports use a v1 or v2 endpoint depending
 * on an organization preference, and only v2 stores the returned visit config and the request it
 * sent.
 */
package com.lanvalio.office.repository.visits.edit

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.data.visit.VisitConfigModel
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.entity.VisitConfigEntity
import com.selsano.core.model.office.entity.asEntity
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.request.CancelVisitRequestBody
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.request.DurationRequestBody
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.core.data.NetworkServiceWrapper
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleLocalSource
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleNetworkSource
import com.lanvalio.core.data.repository.office.visit.editing.asEntity
import com.lanvalio.core.data.repository.office.visit.editing.toRequestBody
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.ProfileApi
import com.lanvalio.core.network.model.office.visit.editing.DurationReportResponse
import com.lanvalio.core.network.model.office.visit.editing.VisitConfigResponse
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences
import com.lanvalio.office.ext.toDto
import com.lanvalio.office.ext.toEntity
import com.lanvalio.office.model.consts.visits.VisitRecurringType
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.validators.VisitDetailsValidationResult
import com.lanvalio.office.model.validators.VisitDetailsValidator
import com.lanvalio.office.repository.visits.VisitsConverter
import com.lanvalio.office.repository.visits.schedule.ScheduleLocalDataSource
import com.lanvalio.office.repository.visits.schedule.ScheduleNetworkDataSource
import core.common.logger.getAppLogger
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives its network service, database and preferences by injection and builds its own data
 * sources from them, so every request made here uses the one-minute service created below.
 */
class VisitEditingRepository @Inject constructor(
    defaultNetworkService: NetworkService,
    roomService: OfficeRoomService,
    private val adminPermissionsPreference: AdminPermissionsPreferences,
    private val organizationPreferences: OrganizationPreferences,
    private val applicationScope: CoroutineScope
) {
    companion object {
        private const val TAG = "VisitEditingRepository"

        /**
         * Every temporary visit is stored under this same id, so both create flows return it and
         * later lookups by id find those rows.
         */
        private const val DRAFT_VISIT_ID = "DRAFT_VISIT_ID"
    }

    /**
     * The injected NetworkService must be a NetworkServiceWrapper, or construction throws
     * ClassCastException. The copy it creates has a 60,000 ms timeout
     * (Duration.ofMinutes(1).toMillis()).
     */
    private val networkService = (defaultNetworkService as NetworkServiceWrapper).getNewInstance(
        customNetworkTimeout = Duration.ofMinutes(1).toMillis()
    )

    /**
     * Profile requests go through the same long-timeout service as the data sources.
     */
    private val profileApi: ProfileApi = networkService.create(ProfileApi::class.java)

    private val visitEditingNetworkDataSource = VisitEditingNetworkDataSource(networkService)
    /**
     * The local data sources take the application scope rather than a caller's scope.
     */
    private val visitEditingLocalDataSource = VisitEditingLocalDataSource(roomService.editableVisitsDao,
        applicationScope
    )
    private val scheduleNetworkDataSource = ScheduleNetworkDataSource(networkService)
    private val scheduleLocalDataSource =
        ScheduleLocalDataSource(
            roomService.scheduleVisitsDao, applicationScope)
    private val centralScheduleLocalDataSource = CentralScheduleLocalSource(roomService.centralScheduleDao)
    private val centralScheduleNetworkDataSource = CentralScheduleNetworkSource(networkService)
    private val visitsConverter = VisitsConverter()



    /**
     * Set to true whenever the edit-reason flag is not exactly true. If the preferences are null,
     * or the flag is null or false, the value is true and the v1 duration endpoint is used.
     */
    val useDurationReportV1: Boolean
        get() {
            return organizationPreferences.getPreferences()?.isOfficeVisitEditReasonEnabled != true
        }

    /**
     * This is called in the edit screen viewModel init{} block.
     * It creates the table contents for the edit screen from the client profile.
     */
    suspend fun createTempClientVisit(clientMetadata: UserMetadata): String? = withContext(Dispatchers.IO) {
        //fetch client profile and generate the initial visit and store it into room.
        val clientProfile: ClientProfile =
            getClientProfile(clientMetadata.profileId) ?: return@withContext null

        /**
         * Get client and draft visits to compare details for later validation
         */
        val clientVisit =
            visitsConverter.getTempClientVisit(clientProfile, DRAFT_VISIT_ID)
        // This copy carries isDraftVisit = true, so it is the editable row, and clientVisit is the
        // baseline. Both rows start with identical values.
        val clientVisitSnapshot = clientVisit.copy(isDraftVisit = true)

        // The baseline must exist, because getValidationResult and getDurationReport fail when the
        // non-draft row is missing.
        visitEditingLocalDataSource.insertVisits(arrayListOf(clientVisitSnapshot, clientVisit))

        return@withContext DRAFT_VISIT_ID
    }

    /**
     * The client profile is taken from the caller; only the caregiver profile is fetched here. A
     * failed fetch returns null and writes no rows.
     */
    suspend fun createTempCaregiverVisit(caregiverMetadata: UserMetadata, clientProfile: ClientProfile): String? =
        withContext(Dispatchers.IO) {
            //fetch caregiver profile and generate the initial visit and store it into room.
            val caregiverProfile: CaregiverProfile? =
                getCaregiverProfile(caregiverMetadata.profileId)

            if (caregiverProfile == null) {
                getAppLogger().e(TAG, "failed to create temp. caregiver visit. unable to find caregiver.")
                return@withContext null
            }

            /**
             * Get client and draft visits to compare details for later validation
             */
            val caregiverVisit =
                visitsConverter.getTempCaregiverVisit(clientProfile, caregiverProfile, DRAFT_VISIT_ID)
            val caregiverVisitSnapshot = caregiverVisit.copy(isDraftVisit = true)

            visitEditingLocalDataSource.insertVisits(arrayListOf(caregiverVisitSnapshot, caregiverVisit))

            return@withContext DRAFT_VISIT_ID
        }

    /**
     * Any network failure is replaced by a NullPointerException failure, so the original error is
     * not passed to the caller. On success both rows are written and the baseline is returned as a
     * DTO.
     */
    suspend fun getNetworkSingleVisit(userMetadata: UserMetadata, visitId: String): Result<EditableVisitDto> {
        val response =
           visitEditingNetworkDataSource.getSingleVisit(visitId).getOrNull()

        if (response == null) {
            return Result.failure(NullPointerException())
        }

        val visitEntity =
            visitsConverter.convertSingleVisitToEntity(response, userMetadata, visitId)

        // Save both copies of the visits
        val draftVisit = visitEntity.copy(isDraftVisit = true)
        // The copy flagged isDraft = true is the editable row, and visitEntity as returned by the
        // converter is the baseline. Both hold the same values until the draft is edited.
        visitEditingLocalDataSource.insertVisits(arrayListOf(visitEntity, draftVisit))

        return Result.success(visitEntity.toDto())
    }

    /**
     * Reads the draft row, meaning the one the user edits. Returns a failure when no draft exists
     * for the id.
     */
    suspend fun getEditableVisit(visitId: String): Result<EditableVisitDto> {
        val value = visitEditingLocalDataSource.getDraftVisitById(visitId)

        if (value == null) {
            return Result.failure(NullPointerException())
        }

        return Result.success(value.toDto())
    }

    /**
     * Same lookup as getEditableVisit, but returns the entity. The entity keeps fields such as
     * previousVisitEditState, billing and visitConfig, which the duration report code reads and
     * writes.
     */
    suspend fun getEditableVisitEntity(visitId: String): Result<EditableVisitsEntity> {
        val value = visitEditingLocalDataSource.getDraftVisitById(visitId)

        if (value == null) {
            return Result.failure(NullPointerException())
        }

        return Result.success(value)
    }

    /**
     * Reads the baseline row. Validation and undoAll compare against it or copy from it.
     */
    suspend fun getInitialEditableVisit(visitId: String): Result<EditableVisitDto> {
        val value = visitEditingLocalDataSource.getNonDraftVisitById(visitId)

        if (value == null) {
            return Result.failure(NullPointerException())
        }

        return Result.success(value.toDto())
    }

    /**
     * This updates a single value in Room with given EditableVisitDto.
     */
    suspend fun insertVisit(entityDto: EditableVisitDto) {
        // Whether the written row becomes the draft or the baseline depends on the isDraftVisit
        // value carried in the DTO.
        return visitEditingLocalDataSource.insertVisits(arrayListOf(entityDto.toEntity()))
    }

    suspend fun getWarningsReport(visitDto: EditableVisitDto): Result<WarningsReport> {
        // A visit without an apiVisitId has not been created on the server yet, so the warnings
        // call is made as a create.
        val isCreateVisit = visitDto.apiVisitId == null
        val visitRecurrence = visitDto.visitRecurrence
        if(visitRecurrence == null) return Result.failure(IllegalArgumentException("Visit Recurrence not defined"))

        // The check fails early with its own message. getValidationResult then reads the
        // permissions again.
        val adminPermissions = adminPermissionsPreference.getPreferences()
        if(adminPermissions == null) return Result.failure(IllegalArgumentException("Admin permissions not available"))

        val validationResult = getValidationResult(visitDto)
        // This test also catches a null result, because null is not Valid.
        if (validationResult !is VisitDetailsValidationResult.Valid) {
            return Result.failure(
                IllegalArgumentException("Failed to validate required visit information")
            )
        }

        val upsertRequest = validationResult.upsertRequestBody

        // The stored recurrence string must exactly match a VisitRecurringType constant name for
        // valueOf to resolve it.
        val recurrenceType = VisitRecurringType.valueOf(visitRecurrence)
        return visitEditingNetworkDataSource.getWarningsReport(upsertRequest, recurrenceType, isCreateVisit)
    }

    /**
     * Returns a validation result for the given visit based on the users permissions, while
     * comparing the values to the initial visit input.
     */
    suspend fun getValidationResult(
        editableVisitDto: EditableVisitDto,
    ): VisitDetailsValidationResult? {
        // The baseline is looked up under the draft's id, because both rows share one id.
        val initialDto: EditableVisitDto? = getInitialEditableVisit(editableVisitDto.id).getOrNull()
        val adminPermissions = adminPermissionsPreference.getPreferences()

        if (initialDto == null) {
            getAppLogger().e(TAG, "unable to validate visit changes, Original visit is null")
            return null
        }

        if (adminPermissions == null) {
            getAppLogger().e(TAG, "Admin permissions is null")
            return null
        }
        // Returns null rather than a failure when either input is missing. Callers treat null as a
        // validation error.
        return VisitDetailsValidator(editableVisitDto, initialDto).validateVisitDetails(adminPermissions)
    }

    suspend fun submitVisit(
        editableVisitDto: EditableVisitDto,
        visitsToReplace: List<String>,
        visitsToKeep: List<String>,
        ): Result<Unit> {
        val validationResult = getValidationResult(editableVisitDto)
        if(validationResult == null) return Result.failure(
            IllegalArgumentException("Unable to submit changes, validation error.")
        )
        if(validationResult is VisitDetailsValidationResult.Invalid) {
            return Result.failure(
                IllegalArgumentException("Failed to validate required visit information")
            )
        }

        // The request body built by the validator is changed in place here to carry the variant
        // visit lists.
        val upsertRequestBody = (validationResult as VisitDetailsValidationResult.Valid).upsertRequestBody

        upsertRequestBody.variantVisitIdsToKeep = visitsToKeep
        upsertRequestBody.variantVisitIdsToReplace = visitsToReplace

        val result = visitEditingNetworkDataSource.submitVisit(editableVisitDto.apiVisitId, upsertRequestBody)
        // On failure, nothing local is changed, so the draft and baseline stay in place and the
        // user can retry.
        if(result.isFailure) return result

        // Caches are refreshed using the DTO passed in, not the local rows, so this still works
        // after the rows are deleted below.
        invalidateFutureVisitsCache(editableVisitDto)

        visitEditingLocalDataSource.deleteAll()

        return result
    }

    suspend fun cancelVisit(
        visitId: String,
        cancelReasonId: String,
        createOpenVisit: Boolean?,
        editReasonId: String?
    ): Result<Unit> {
        // A null createOpenVisit is sent as false.
        val upsertRequestBody = CancelVisitRequestBody(
            cancelReasonId,
            createOpenVisit ?: false,
            editReasonId
        )
        val result = visitEditingNetworkDataSource.cancelVisit(visitId, upsertRequestBody)

        when {
            result.isSuccess -> {
                // This needs the draft row to still exist, because the DTO for cache invalidation
                // is read from it. If the row is gone, the cancel is still reported as a success,
                // but the schedule caches are not refreshed.
                val visitEdit = getEditableVisit(visitId).getOrNull()
                if(visitEdit == null) {
                    getAppLogger().e(TAG, "Unable to invalidate visits, visit is null")
                    return result
                }
                invalidateFutureVisitsCache(visitEdit)
            }
            else -> return result
        }

        return result
    }

    /**
     * The order matters. The central schedule entry is refreshed by apiVisitId, then the month's
     * schedule is fetched again, and only then are the editing rows deleted.
     */
    private suspend fun invalidateFutureVisitsCache(editableVisitDto: EditableVisitDto) {
        updateCentralScheduleCacheIfAvailable(editableVisitDto.apiVisitId)

        updateScheduleCacheIfAvailable(editableVisitDto)

        deleteEditingCache()
    }

    private suspend fun deleteEditingCache() {
        visitEditingLocalDataSource.deleteAll()
    }

    /**
     * Builds a duration request from the draft compared with the baseline. It includes the
     * previous request stored on the draft, if there is one. On the first call
     * previousVisitEditState is null, so no previous state is sent.
     */
    suspend fun getDurationReport(visitId: String): Result<DurationReportResponse> {
        val editableVisitEntity = getEditableVisitEntity(visitId).getOrNull()
        val originalVisitDto = getInitialEditableVisit(visitId).getOrNull()
        if(editableVisitEntity == null || originalVisitDto == null) {
            return Result.failure(
                IllegalArgumentException("Unable to get duration report, local data is missing")
            )
        }
        val editableVisitDto = editableVisitEntity.toDto()
        val updateRequestBody: DurationFormRequestBody? = VisitDetailsValidator(
            editableVisitDto,
            originalVisitDto
        ).validateDuration()

        // Fails when the validator produces no duration form.
        if(updateRequestBody == null) return Result.failure(
            NullPointerException()
        )

        val previousUpdateState = editableVisitEntity.previousVisitEditState?.toRequestBody()

        val durationRequest = DurationRequestBody(updateRequestBody, previousUpdateState)

        // The version is chosen on every call from the current preference value.
        return if(useDurationReportV1) {
            getDurationReportV1(visitId, durationRequest)
        } else {
            getDurationReportV2(visitId, durationRequest)
        }

    }

    /**
     * Used for duration report v2 endpoint. Saves the billing report, visit config and previous request
     */
    private suspend fun getDurationReportV2(
        visitId: String,
        upsertRequestBody: DurationRequestBody,
    ): Result<DurationReportResponse> {
        // On success, the draft row is read again instead of reusing the entity read earlier. The
        // saved state therefore reflects whatever the row holds after the network call.
        val response = visitEditingNetworkDataSource.getDurationReport(upsertRequestBody)

        if(response.isFailure) return response

        val billingReport = response.getOrThrow()
        val editableVisit = getEditableVisitEntity(visitId).getOrNull()
        // If the draft disappeared during the request, the report is still returned but nothing is
        // saved.
        if (editableVisit == null) return response

        // Storing the request sent now means the next getDurationReport call sends it as the
        // previous state.
        editableVisit.previousVisitEditState = upsertRequestBody.visit.asEntity()
        editableVisit.billing = billingReport.billing
        editableVisit.visitConfig = billingReport.config.asEntity()
        visitEditingLocalDataSource.insertVisits(arrayListOf(editableVisit))

        return response
    }

    /**
     * Used for duration report v1 endpoint. only saves the billing report and no additional data.
     * The response is wrapped into the v2 response body type.
     */
    private suspend fun getDurationReportV1(
        visitId: String,
        upsertRequestBody: DurationRequestBody,
    ): Result<DurationReportResponse> {
        // Only the visit part of the request is sent, so the stored previous state is not used on
        // this path.
        val response = visitEditingNetworkDataSource.getDurationReportV1(upsertRequestBody.visit)
        response.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        val billingReport = response.getOrThrow()
        val editableVisit = getEditableVisitEntity(visitId).getOrNull()
        // Only billing is saved here; previousVisitEditState and visitConfig on the row are left
        // as they were.
        if (editableVisit != null) {
            editableVisit.billing = billingReport.billing
            visitEditingLocalDataSource.insertVisits(arrayListOf(editableVisit))
        }

        // The v1 response is wrapped in the v2 type. Its config is built from fixed values, so any
        // config read from this result is the same on every v1 call.
        return Result.success(
            DurationReportResponse(
                billing = billingReport.billing,
                config = VisitConfigResponse(
                    false,
                    emptyList()
                )
            )
        )
    }

    suspend fun getVisitConfig(
        visitId: String
    ): Result<VisitConfigModel> {
        // The report result is ignored; the call runs only for what it saves on the draft row. If
        // it fails, or v1 is used, any config saved earlier is returned. If no config was ever
        // saved, a NullPointerException failure is returned.
        getDurationReport(visitId)
        val editableVisitEntity = getEditableVisitEntity(visitId).getOrNull()

        editableVisitEntity?.visitConfig?.let { configInfo ->
            return Result.success(with(VisitConfigEntity) { configInfo.asExternalModel() })
        }

        return Result.failure(
            NullPointerException()
        )
    }

    /**
     *  Will return true if the edit reason dialog should appear upon visit save.
     *  This happens when the edit is marked for a past visit.
     */
    suspend fun checkEditReasonRequired(visitId: String, isCreateVisit: Boolean): Result<Boolean> {
        // A visit being created never needs an edit reason.
        if(isCreateVisit) return Result.success(false)
        val editableVisitEntity = getEditableVisitEntity(visitId).getOrNull()
        val startDate = editableVisitEntity?.startDate
        if(editableVisitEntity == null || startDate == null) {
            return Result.failure(
                IllegalStateException("Unable to check edit reason, local data is missing.")
            )
        }

        val currentDate = LocalDate.now()
        // Visits starting today or later need no reason. For example, if today is the 10th, a
        // start on the 10th returns false, while a start on the 9th goes on to the duration
        // report.
        if(startDate.isAfter(currentDate) || startDate.isEqual(currentDate) ) {
            return Result.success(false)
        }

        // This also saves billing and, under v2, config on the draft, just as a direct
        // getDurationReport call would.
        val durationReportResult = getDurationReport(visitId)
        val exception = durationReportResult.exceptionOrNull()
        if(exception != null) return Result.failure(
            exception
        )

        return Result.success(durationReportResult.getOrThrow().config.editRequiresReason)
    }

    suspend fun undoAll(visitId: String) {
        // If there is no baseline row, the method returns without doing anything.
        val originalValues = visitEditingLocalDataSource.getNonDraftVisitById(visitId) ?: return
        // The baseline's values are written back as the draft, discarding all edits. The baseline
        // row itself is not changed.
        val visitEntity = originalValues.copy(isDraftVisit = true)
        visitEditingLocalDataSource.insertVisits(arrayListOf(visitEntity))
    }

    private suspend fun updateScheduleCacheIfAvailable(editableVisitDto: EditableVisitDto) {
        val userType = editableVisitDto.userType
        val profileId = editableVisitDto.profileId
        // The month is taken from the visit's start date, for example a March start gives that
        // March's YearMonth. The DTO's searchMonth is used only when there is no start date.
        val searchMonth =
            editableVisitDto.startDate?.let {
                YearMonth.of(it.year, it.month)
            } ?: editableVisitDto.searchMonth

        /**
         * Delete all cached visits, otherwise users can edit the wrong visit with wrong start time.
         */
        scheduleLocalDataSource.deleteAllVisits()

        val visitDtoResponse =
            scheduleNetworkDataSource.getVisits(userType, profileId, searchMonth)

        if (visitDtoResponse.isFailure) {
            return
        }

        val visitDtoList = visitDtoResponse.getOrThrow()

        // Only caregiver and client users get a profile. Any other user type gives null, which
        // stops the method before anything is inserted.
        val userProfile = withContext(Dispatchers.IO) {
            when (userType) {
                LocalUserType.CAREGIVER -> {
                    getCaregiverProfile(profileId)
                }

                LocalUserType.CLIENT -> {
                    getClientProfile(profileId)
                }

                else -> {
                    null
                }
            }
        }

        if(userProfile == null) {
            getAppLogger().w(TAG,"Found null user while invalidating future cache.")
            return
        }

        scheduleLocalDataSource.insertSchedule(userProfile, searchMonth, visitDtoList)

    }

    private suspend fun updateCentralScheduleCacheIfAvailable(visitId: String?) {
        // A null id means the visit was never created on the server, so there is nothing cached to
        // refresh.
        if(visitId == null) return

        val cachedVisit = centralScheduleLocalDataSource.getVisitById(visitId)
        // Only visits already in the central schedule cache are refreshed; this method never adds
        // new entries.
        if(cachedVisit == null) return

        val visitDtoResponse =
            centralScheduleNetworkDataSource.getSingleVisit(visitId)

        // If the fetch fails, the cached entry is left unchanged.
        if(!visitDtoResponse.isSuccess) {
            return
        }

        val visitDto = visitDtoResponse.getOrThrow()

        centralScheduleLocalDataSource.updateVisit(
            visitDto
        )
    }

    /**
     * Removes both the draft and baseline rows for every visit in the editing table.
     */
    suspend fun deleteCache() {
        visitEditingLocalDataSource.deleteAll()
    }

    /**
     * Fetches the client profile and refreshes the client addresses and the current care
     * location address of the cached initial and draft visits.
     */
    suspend fun updateVisitClient(visit: EditableVisitDto) {
        val clientInfo = visit.client

        val clientNetworkResult = networkService.makeSuspendableNetworkRequest {
            profileApi.getClientProfile(clientInfo.profileId)
        }
        // If the fetch fails, neither row is changed.
        if(!clientNetworkResult.isSuccess) return

        val clientProfile = clientNetworkResult.getOrThrow()

        val editableVisitId = visit.id
        val initialVisit = getInitialEditableVisit(editableVisitId).getOrNull()
        val draftVisit = getEditableVisit(editableVisitId).getOrNull()

        val clientAddresses = clientProfile.addresses
        // The first address marked as the current care location is used. If none is marked,
        // address becomes null on both rows.
        val address = clientAddresses.firstOrNull { it.isCurrentCareLocation}

        initialVisit?.apply {
            this.client.addresses = clientAddresses
            this.address = address
        }

        draftVisit?.apply {
            this.client.addresses = clientAddresses
            this.address = address
        }

        // Only rows that exist are written back. If neither exists, an empty list is passed to
        // insertVisits.
        val entityList = mutableListOf<EditableVisitsEntity>()
        initialVisit?.let {
            entityList.add(it.toEntity())
        }
        draftVisit?.let {
            entityList.add(it.toEntity())
        }
        visitEditingLocalDataSource.insertVisits(entityList)

    }

    /**
     * Any request failure becomes null, so callers cannot tell a missing profile from a network
     * error.
     */
    internal suspend fun getClientProfile(profileId: String): ClientProfile? {
        val profileResult = networkService.makeSuspendableNetworkRequest {
            profileApi.getClientProfile(profileId)
        }
        return if (profileResult.isFailure) {
            null
        } else {
            profileResult.getOrThrow()
        }
    }

    internal suspend fun getCaregiverProfile(profileId: String): CaregiverProfile? {
        val profileResult = networkService.makeSuspendableNetworkRequest {
            profileApi.getCaregiverProfile(profileId)
        }
        return if (profileResult.isFailure) {
            null
        } else {
            profileResult.getOrThrow()
        }
    }

    /**
     * The lambda changes a DTO copy of the draft, and insertVisit writes it back. Changes to
     * fields the DTO does not carry are therefore lost. Fails if there is no draft row.
     */
    suspend fun updateDraftVisit(visitId: String, predicate: EditableVisitDto.() -> Unit): Result<Unit> {
        val visitEntity = visitEditingLocalDataSource.getDraftVisitById(visitId)
        val visitDto = visitEntity?.toDto() ?: return Result.failure(Exception("Visit not found"))
        predicate(visitDto)
        insertVisit(visitDto)
        return Result.success(Unit)
    }

    suspend fun restoreCancelledVisit(visitId: String, userMetadata: UserMetadata) {
       // If the fetch fails, the method returns and nothing local changes.
       val result = visitEditingNetworkDataSource.getVisitRestoreEditState(visitId)
       if(!result.isSuccess) return
       val visitDto = result.getOrThrow()
       // The restored visit is keyed by the id in the response, not by visitId.
       val visitEntity = visitsConverter.convertSingleVisitToEntity(visitDto, userMetadata, visitDto.id, true)
        val restoredVisit = visitEntity.copy(isDraftVisit = true)
        // Only the draft (flagged isDraft = true) takes the restored state, under visitDto.id, not
        // the visitId passed in: the initial visit stays cancelled, so the restore is a change to
        // save (or undo).
        visitEditingLocalDataSource.insertVisits(arrayListOf(restoredVisit))
    }
}
