/*
 * Keeps caregiver suggestions for a visit in a local Room-backed cache and fetches them from the
 * network when the cache is skipped or empty. Each network page is converted to entities and
 * written to the cache before it is returned, so later unskipped reads come from the cache. A
 * detail report fetch updates the cache and then reads that caregiver back by id. Manually adding
 * a caregiver goes only to the network.
 */
package com.lanvalio.office.repository.visits.ovm

import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.toLocalCaregiverSuggestions
import com.lanvalio.core.data.NetworkServiceWrapper
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.NetworkServiceImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Construction requires the injected NetworkService to be a NetworkServiceWrapper; any other
 * implementation throws ClassCastException here.
 */
class CaregiverSuggestionsRepository @Inject constructor(
    roomDb: OfficeRoomService,
    defaultNetworkService: NetworkService,
    private val applicationScope: CoroutineScope
) {
    // Create a separate network service for suggestions
    private val networkService: NetworkServiceImpl = (defaultNetworkService as NetworkServiceWrapper)
        .getNewInstance(NetworkService.OFFICE_APP_EXTENDED_NETWORK_TIMEOUT)

    /**
     * The local source shares applicationScope with this repository.
     */
    private val caregiverSuggestionsLocalDataSource: CaregiverSuggestionsLocalDataSource =
        CaregiverSuggestionsLocalDataSource(roomDb.caregiverSuggestions, applicationScope)

    private val caregiverSuggestionsNetworkDataSource =
        CaregiverSuggestionsNetworkDataSource(networkService)

    suspend fun getCaregiverSuggestions(
        visitId: String,
        page: Int,
        skipLocalFetch: Boolean
    ): Result<List<CaregiverSuggestionEntity>> {
        // If we skip local fetch, go directly to network
        if (skipLocalFetch) {
            return getNetworkSuggestions(visitId, page)
        }

        val localSuggestions = caregiverSuggestionsLocalDataSource.getSuggestions()
        // An empty cache counts as a miss, so an empty network result is fetched again on every
        // call; for example, an empty cache with page 2 requests page 2.
        return if (localSuggestions.isNotEmpty()) {
            Result.success(localSuggestions)
        } else {
            getNetworkSuggestions(visitId, page)
        }
    }

    suspend fun getNetworkSuggestions(visitId: String, page: Int): Result<List<CaregiverSuggestionEntity>> {
        val fetchResult = caregiverSuggestionsNetworkDataSource.getSuggestions(visitId, page)
        if (!fetchResult.isSuccess) {
            // The first failure is passed on unchanged and nothing is written to the cache.
            return Result.failure(fetchResult.exceptionOrNull() ?: NullPointerException("Unknown error"))
        }
        // A successful but null body becomes an empty list, which is still inserted and returned
        // as success.
        val suggestions = fetchResult.getOrNull()?.toLocalCaregiverSuggestions() ?: arrayListOf()
        caregiverSuggestionsLocalDataSource.insertSuggestions(suggestions)
        return Result.success(suggestions)
    }

    suspend fun getLocalSuggestions(): List<CaregiverSuggestionEntity> {
        return caregiverSuggestionsLocalDataSource.getSuggestions()
    }

    suspend fun deleteCache() {
        caregiverSuggestionsLocalDataSource.deleteCache()
    }

    suspend fun manuallyInsertSuggestion(
        visitId: String,
        selectedCaregiver: VisitCaregiver
    ): Result<Unit> {
        // The single profileId is sent as a one-element list; the cache is not updated.
        return caregiverSuggestionsNetworkDataSource.addCaregiver(
            visitId,
            arrayListOf(selectedCaregiver.profileId)
        )
    }

    suspend fun getCaregiverSuggestionReport(
        visitId: String,
        cgId: String
    ): Result<CaregiverSuggestionEntity?> {
        val fetchResult = caregiverSuggestionsNetworkDataSource.getSuggestionDetails(visitId, cgId)
        // A failed detail request returns before the cache is touched.
        fetchResult.exceptionOrNull()?.let { return Result.failure(it) }
        val suggestions = fetchResult.getOrNull()?.toLocalCaregiverSuggestions()
            ?: return Result.failure(NullPointerException())
        // Existing cached suggestions are updated rather than inserted.
        caregiverSuggestionsLocalDataSource.updateSuggestions(suggestions)

        // Read back from the cache after the update; a cgId not among the stored suggestions
        // counts as failure, like a null body.
        val caregiver = getCaregiver(cgId) ?: return Result.failure(NullPointerException())
        return Result.success(caregiver)
    }

    suspend fun getCaregiver(caregiverId: String): CaregiverSuggestionEntity? {
        return caregiverSuggestionsLocalDataSource.getSuggestion(caregiverId)
    }
}
