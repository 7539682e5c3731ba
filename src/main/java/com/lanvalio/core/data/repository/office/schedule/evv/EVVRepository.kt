/*
 * Keeps EVV data for a visit in the local database under its real visit id and stages edits in a
 * second copy keyed by a prefixed temp id, then sends the difference between the two to the
 * server. fetchEVVData fills the cache once per visit. The getters and setters read or change
 * either copy. getWarnings and submitEVVChanges both build a request body with EVVDetailsValidator
 * from the original row and the temp row, so both rows must exist before either is called. After a
 * successful submit, both rows are overwritten with the server response and the visit is refreshed
 * in the central schedule cache.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.selsano.core.model.office.data.schedule.evv.EVVConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVDetailsModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.selsano.core.model.office.data.schedule.evv.EVVWarningsModel
import com.selsano.core.model.office.network.visit.EVVConfigResponse
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleLocalSource
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleNetworkSource
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.database.room.models.office.evv.EVVReasonEntity
import com.lanvalio.core.database.room.models.office.evv.asExternalModel
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.EVVApi
import com.lanvalio.core.network.model.office.evv.EVVDataResponse
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences

import core.common.logger.appLogger

import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that provides access to EVV data.
 *
 * Reads EVV data from the server and the local database, and stages edits locally
 * under a temporary visit id until they are submitted.
 */
class EVVRepository @Inject constructor(
    internal val networkService: NetworkService,
    private val roomService: OfficeRoomService,
    private val organizationPreferences: OrganizationPreferences,
) {
    /**
     * Shared by fetchEVVData and getEVVConfig; the other network calls go through
     * evvNetworkDataSource or centralScheduleNetworkSource.
     */
    internal val evvApi = networkService.create(EVVApi::class.java)
    /**
     * Every read and write of EVV rows, warnings and reasons in this class goes through this
     * source, keyed either by the real visit id or by the temp id.
     */
    internal val evvLocalDataSource = EVVLocalDataSource(roomService.evvDao)
    private val evvNetworkDataSource = EVVNetworkDataSource(networkService)
    private val centralScheduleLocalDataSource =
        CentralScheduleLocalSource(roomService.centralScheduleDao)
    private val centralScheduleNetworkSource = CentralScheduleNetworkSource(networkService)
    private val evvDateTimeUpdater = EVVDateTimeUpdater()

    /**
     * Fetch EVV data for a specific visit ID.
     */
    suspend fun fetchEVVData(visitId: String): Result<Unit> {
        // Check if there's already an entity for the same visit id, there is no need to fetch EVV data
        val existingEVVEntity = evvLocalDataSource.getEVVByVisitId(visitId)
        // Any existing row for this id ends the call with success and no request, so a visit
        // already cached is never refreshed by this method.
        if (existingEVVEntity != null) {
            return Result.success(Unit)
        }

        // A failed request becomes null through getOrNull, and the elvis below returns a generic
        // failure. The result of insertFetchedEVVData, which receives the response with both ids,
        // becomes the return value.
        return networkService.makeSuspendableNetworkRequest(
            request = { evvApi.getEVVData(visitId) }
        )
            .getOrNull()
            ?.let { result ->
                val tempVisitId = getTempVisitId(visitId)
                withContext(Dispatchers.IO) {
                    insertFetchedEVVData(result, visitId, tempVisitId)
                }
            }
            ?: Result.failure(Exception("Failed to fetch EVV data from server"))
    }

    /**
     * For example "abc" becomes "temp_visit_id_abc". Staging, warnings, undo and submit all derive
     * the edited copy's key this way, so the prefix must not change while edits are pending.
     */
    fun getTempVisitId(visitId: String): String {
        return "$TEMP_VISIT_ID_PREFIX$visitId"
    }

    companion object {
        private const val TAG = "EVVRepository"
        private const val TEMP_VISIT_ID_PREFIX = "temp_visit_id_"
    }

    /**
     * Works for either key. submitEVVChanges calls it once with the temp id and once with the real
     * id.
     */
    suspend fun getEVVDetails(visitId: String): Result<EVVDetailsModel> {
        return withContext(Dispatchers.IO) {
            val evvDetails = evvLocalDataSource.getEVVByVisitId(visitId)?.asExternalModel()

            if (evvDetails == null) {
                Result.failure(Exception("EVV not found"))
            } else {
                Result.success(evvDetails)
            }
        }
    }

    /**
     * Looks up the row by the id exactly as passed, with no prefix added, so callers must pass the
     * temp id to edit the staged copy.
     */
    suspend fun updateEVVApprovedTime(
        tempVisitId: String,
        newApprovedStartTime: LocalTime?,
        newApprovedEndTime: LocalTime?,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val currentEVV = evvLocalDataSource.getEVVByVisitId(tempVisitId)
            if (currentEVV == null) {
                Result.failure(Exception("EVV not found, failed to update approved time"))
            } else {

                // update the corresponding approved time based on the input
                val newEVVEntity = when {
                    newApprovedStartTime != null -> {
                        evvDateTimeUpdater.updateEVVApprovedStartTime(
                            currentEVV,
                            newApprovedStartTime
                        )
                    }

                    newApprovedEndTime != null -> {
                        evvDateTimeUpdater.updateEVVApprovedEndTime(
                            currentEVV,
                            newApprovedEndTime
                        )
                    }

                    else -> {
                        null
                    }
                }


                // When both inputs are null, newEVVEntity is null and null is passed for both
                // approved times.
                evvLocalDataSource.updateEVVDetails(
                    currentEVV.visitId,
                    approvedStartTime = newEVVEntity?.approvedStartTime,
                    approvedEndTime = newEVVEntity?.approvedEndTime
                )

                Result.success(Unit)
            }
        }
    }

    /**
     * Passes both the real and the temp id so the local source can act on both rows; the returned
     * Long comes from that source unchanged.
     */
    suspend fun undoAll(visitId: String): Long {
        return withContext(Dispatchers.IO) {
            val tempVisitId = getTempVisitId(visitId)

            evvLocalDataSource.undoAll(visitId, tempVisitId)
        }
    }

    suspend fun getEVVReasons(visitId: String): Result<List<EVVReasonModel>> {
        return withContext(Dispatchers.IO) {
            // A row under this id is required even when the reasons are then taken from the
            // network.
            val originalEVVDetails = evvLocalDataSource.getEVVByVisitId(visitId) ?: return@withContext Result.failure(
                Exception("EVV not found")
            )

            // The reasons come from the cached config; before the config is fetched they come
            // from the network (getEVVReasonsResult).
            val evvConfig = originalEVVDetails.config ?: return@withContext getEVVReasonsResult(visitId)

            Result.success(
                evvConfig.unverifiedTimeReasons.map {
                    it.asExternalModel()
                }
            )
        }
    }

    /**
     * Either reason id may be left null, so one call can set only the start or only the end
     * reason.
     */
    suspend fun setSelectedReason(
        visitId: String,
        startReasonId: String? = null,
        endReasonId: String? = null
    ): Long {
        return withContext(Dispatchers.IO) {
            evvLocalDataSource.setSelectedReason(
                visitId = visitId,
                startSelectedReasonId = startReasonId,
                endSelectedReasonId = endReasonId
            )
        }
    }

    /**
     * Unlike most methods here, this one is not wrapped in Dispatchers.IO. Any non-null list from
     * the cache, even an empty one, is returned without calling the server.
     */
    suspend fun getWarnings(visitId: String): Result<List<EVVWarningsModel>> {
        val existingEntities = evvLocalDataSource.getWarnings(visitId)

        if (existingEntities != null)
            return Result.success(
                existingEntities.map { it.asExternalModel() }
            )

        val tempVisitId = getTempVisitId(visitId)
        val validator = EVVDetailsValidator()

        //get local details
        val originalEVVDetails =
            evvLocalDataSource.getEVVByVisitId(visitId)?.asExternalModel()

        val modifiedEVVDetails =
            evvLocalDataSource.getEVVByVisitId(tempVisitId)?.asExternalModel()

        // The request body is built from both copies, so a missing original or staged row fails
        // the call instead of sending a partial body.
        if (originalEVVDetails == null || modifiedEVVDetails == null) {
            val errMsg = "Failed to fetch EVV warnings, originalVisit or currentVisit is null"
            appLogger.e(
                TAG,
                errMsg
            )
            return Result.failure(
                Exception(errMsg)
            )
        }

        //fetch from server
        val requestBody = validator.getRequestBody(
            originalEVVDetails, modifiedEVVDetails
        )

        // Warnings are converted to entities and stored under the real visit id before being
        // mapped back. The returned models therefore match what a later call reads from the cache.
        return evvNetworkDataSource
            .getEVVWarnings(visitId, requestBody)
            .getOrNull()
            ?.let { warnings ->

                val warningsEntity = warnings.map { it.asEntity() }
                evvLocalDataSource.insertWarnings(visitId, warningsEntity)

                val warningModels = warningsEntity.map { it.asExternalModel() }

                Result.success(warningModels)
            } ?: Result.failure(
            Exception("Failed to fetch EVV warnings")
        )
    }

    /**
     * Approval is stored only on the cached warning rows; nothing is sent to the server here.
     */
    suspend fun approveWarning(visitId: String, warningId: String, isApproved: Boolean) {
        evvLocalDataSource.approveWarning(visitId, warningId, isApproved)
    }

    suspend fun deleteWarnings(visitId: String) {
        evvLocalDataSource.deleteWarnings(visitId)
    }

    /**
     * Order: build the body from both cached copies, send it, write the response under both ids,
     * then refresh the visit. Nothing is written locally unless the request succeeds.
     */
    suspend fun submitEVVChanges(visitId: String): Result<EVVDataResponse> {
        val tempVisitId = getTempVisitId(visitId)
        val currentEVVState = getEVVDetails(tempVisitId).getOrNull()
        val originalEVVState = getEVVDetails(visitId).getOrNull()
        val validator = EVVDetailsValidator()

        if (currentEVVState == null) {
            appLogger.e(TAG, "Failed to submit EVV changes, currentEVVState is null")
            return Result.failure(
                Exception("Failed to submit EVV changes, currentEVVState is null")
            )
        }

        if (originalEVVState == null) {
            appLogger.e(TAG, "Failed to submit EVV changes, originalEVVState is null")
            return Result.failure(
                Exception("Failed to submit EVV changes, originalEVVState is null")
            )
        }

        val requestBodyResult = validator.getRequestBody(
            originalEVVState,
            currentEVVState
        )

        val networkResult = networkService
            .makeSuspendableNetworkRequest {
                submitEVVChangesResponse(visitId, requestBodyResult)
            }

        if (!networkResult.isSuccess) {
            // A failed Result normally carries its exception, which is returned as the failure.
            networkResult.exceptionOrNull()?.let { return Result.failure(it) }
            return networkResult
        } else {
            val response = networkResult.getOrThrow()
            // insert the edited EVV to visit id without temp_visit_id_ prefix
            val editedVisitId = visitId
            // The same response is stored under both ids, so the staged copy matches the submitted
            // state and later edits start from the server's values.
            val editedEVVEntity = response.asEntity(editedVisitId)
            val oldCacheEVVEntity = response.asEntity(tempVisitId)

            //Updates the visit local
            evvLocalDataSource.insertEVV(editedEVVEntity)

            //update temp visit id to the new one
            evvLocalDataSource.insertEVV(oldCacheEVVEntity)

            // refresh the visit from the server; on failure the local visit is kept as it is
            val updatedVisit = centralScheduleNetworkSource
                .getSingleVisit(visitId)

            // A failed visit refresh is ignored; the submit still returns success with the
            // response.
            if (updatedVisit.isSuccess) {
                val visit = updatedVisit.getOrThrow()
                centralScheduleLocalDataSource.updateVisit(visit)
            }

            return Result.success(response)
        }
    }

    /**
     * Deletes cached data
     */
    suspend fun deleteCache() {
        evvLocalDataSource.deleteCache()
    }

    /**
     * The config is cached on the row under the id passed, so passing the real id reuses the
     * config saved by an earlier call.
     */
    suspend fun getEVVConfig(visitId: String): Result<EVVConfigModel>{
        return withContext(Dispatchers.IO) {

            var entity = evvLocalDataSource.getEVVByVisitId(visitId)
            val config = entity?.config?.asExternalModel()

            if(config != null){
                return@withContext Result.success(config)
            }

            //Fetch from network.
            //Config always returned from the main visit id (Instead of temp_visit_id)
            val networkResponse = networkService.makeSuspendableNetworkRequest {
                evvApi.getEVVConfig(visitId)
            }
                .getOrElse { error -> return@withContext Result.failure(error) }

            // The row is read again after the request, so the config is attached to the row as it
            // stands then rather than to the copy read earlier.
            entity = evvLocalDataSource.getEVVByVisitId(visitId)

            // If there is no row yet, the config is still returned but is not cached.
            if(entity != null){
                entity.config = networkResponse.asEntity()
                evvLocalDataSource.insertEVV(entity)
            }

            return@withContext with(EVVConfigResponse) {
                networkResponse.asExternalModel()
            }.let { configModel ->
                Result.success(configModel)
            }
        }
    }

    suspend fun checkEditReasonRequired(visitId: String): Result<Boolean> {
        val preferences = organizationPreferences.getPreferences()

        // if reason is not enabled by the office, then we don't need to check the other conditions
        // return false to indicate that reason is not required
        if(preferences?.isOfficeVisitEditReasonEnabled != true)
            // A null preferences object counts as disabled, so no reason is required.
            return Result.success(false)

        val tempVisitId = getTempVisitId(visitId)
        val editingEVV = evvLocalDataSource.getEVVByVisitId(tempVisitId)
        val originalEVV = evvLocalDataSource.getEVVByVisitId(visitId)

        if (editingEVV == null || originalEVV == null) {
            return Result.failure(
                IllegalStateException("EVV data found")
            )
        } else {

            val visitDate = editingEVV.scheduledStartTime
                .utcOffsetDateTime.toLocalDate()

            // withOffsetSameLocal keeps the device's clock reading and only relabels it as UTC. At
            // 23:30 on the 5th at offset −05:00, currentDate is therefore the 5th, not the 6th.
            val currentDate = OffsetDateTime
                .now()
                .withOffsetSameLocal(ZoneOffset.UTC)
                .toLocalDate()

            // check if visit date is today or in the future, if so, we don't need to check the other conditions
            // return false to indicate that reason is not required because it is not a past event
            val isFutureEvent = visitDate.isAfter(currentDate) || visitDate == currentDate
            // A visit dated today or later never requires a reason, whatever was changed.
            if (isFutureEvent) {
                return Result.success(false)
            }


            val approvedTimeChanged =
                editingEVV.approvedStartTime?.utcOffsetDateTime != originalEVV.approvedStartTime?.utcOffsetDateTime ||
                        editingEVV.approvedEndTime?.utcOffsetDateTime != originalEVV.approvedEndTime?.utcOffsetDateTime

            val addressChanged =
                editingEVV.careLocationAddress != originalEVV.careLocationAddress

            // Elvis binds tighter than ||, so this reads a || b || (editRequiresReason ?: false).
            // A past visit with no changes still requires a reason when its config sets
            // editRequiresReason, and a missing config adds nothing.
            val result = approvedTimeChanged || addressChanged || editingEVV.config?.editRequiresReason ?: false

            return Result.success(result)
        }
    }

    /**
     * Stores the chosen reason only on the temp copy, keeping its id and text, and writes that
     * copy back with insertEVV. The original row is left unchanged until submit.
     */
    suspend fun updateEditReason(visitId: String, selectedEditReason: EVVReasonModel): Result<Unit> {
        val tempVisitId = getTempVisitId(visitId)
        val editingEVV = evvLocalDataSource.getEVVByVisitId(tempVisitId)

        if (editingEVV == null) {
            return Result.failure(NullPointerException("EVV entity is null"))
        }

        editingEVV.editingChangeReason = EVVReasonEntity(
            id = selectedEditReason.id,
            text = selectedEditReason.text
        )

        evvLocalDataSource.insertEVV(editingEVV)

        return Result.success(Unit)
    }

}
