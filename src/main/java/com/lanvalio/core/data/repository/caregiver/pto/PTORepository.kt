package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PaidTimeListItemModel
import com.selsano.core.model.caregiver.data.pto.TempUnavailabilityListItemModel
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.database.room.models.caregiver.asExternalModel
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences
import core.common.logger.getAppLogger
import javax.inject.Inject

/**
 * Central PTO repository that implements offline-first data access.
 */
class PTORepository @Inject constructor(
    private val networkService: NetworkService,
    private val caregiverDatabaseService: CaregiverRoomService,
    private val ptoEditingPreferences: PTOEditingPreferences,
    private val ptoConfigPreferences: PTOConfigPreferences,
) {

    /**
     * Local data source backed by the caregiver database and the PTO config preferences.
     */
    private val localDataSource = PTOLocalDataSource(caregiverDatabaseService,ptoConfigPreferences)

    /**
     * Network data source for the PTO config.
     */
    private val networkDataSource = PTONetworkDataSource(networkService)

    /**
     * Local data source for PTO editing state, backed by the editing preferences.
     */
    private val editingLocalDataSource = PTOEditingLocalDataSource(ptoEditingPreferences)

    /**
     * Unavailability list component for PTO repository operations.
     * Handles data fetching from network.
     */
    private var unavailabilityListOnlineDataSource: PTOUnavailabilityListOnlineDataSource =
        PTOUnavailabilityListOnlineDataSource(
            networkService
        )

    /**
     * Pay list component for PTO repository operations.
     * Handles data fetching from network
     */
    private var payListOnlineDataSource: PTOPayListOnlineDataSource =
        PTOPayListOnlineDataSource(networkService)

    companion object {
        private const val TAG = "PTORepository"
    }

    // =============================================================================
    // CONFIG DATA OPERATIONS  (Local-First Strategy)
    // =============================================================================

    /**
     * Gets PTO configuration with local-first strategy.
     */
    suspend fun getConfig(forceRefresh: Boolean = false): Result<ConfigDataModel> {
        // First check local storage if not forcing refresh
        if (!forceRefresh) {
            // Any stored config is returned as it is. The network is reached only when nothing is
            // stored or forceRefresh is set.
            val localConfig = localDataSource.getConfigData()
            if (localConfig != null) {
                return Result.success(localConfig)
            }
        }

        // Fetch from network and cache locally
        val configData = networkDataSource.getConfig().getOrNull()
        // getOrNull drops the network error, so callers only ever see the generic failure below.
        if (configData != null) {
            // The config is cached before it is returned, so the next call without forceRefresh
            // can be served locally.
            localDataSource.saveConfigData(configData.asExternalModel())
            return Result.success(configData.asExternalModel())
        }
        return Result.failure(
            Exception("Failed to fetch config data")
        )
    }

    /**
     * Returns cached requests when [checkLocalSource] is set and the cache is not empty;
     * otherwise fetches from network, stores the result and returns it from local storage.
     */
    suspend fun getUnavailabilityRequests(checkLocalSource: Boolean): Result<List<TempUnavailabilityListItemModel>> {

        if(checkLocalSource) {

            val requests = localDataSource.getTempUnavailabilityRequests()

            if (requests.isNotEmpty()) {
                return Result.success(requests.map { it.asExternalModel() })
            } else {
                // Reset happens only when the cache was checked and found empty. A call with
                // checkLocalSource false fetches without resetting the online source.
                unavailabilityListOnlineDataSource.reset()
            }
        }

        val result = unavailabilityListOnlineDataSource.getUnavailabilityList()
        // A failed result that carries no exception falls back to a generic message and is not
        // logged.
        if (!result.isSuccess) {
            val exception = result.exceptionOrNull()
            if (exception != null) {
                getAppLogger().e(TAG, "Failed to fetch temp unavailability requests; error: ${exception.message}")
                return Result.failure(exception)
            }
            return Result.failure(Exception("Failed to fetch temp unavailability requests"))
        }
        // This cannot throw, because the failure case has already returned.
        val entities = result.getOrThrow().map { it.asEntity() }
        localDataSource.insertTempUnavailabilityRequests(entities)
        // The result is re-read from local storage, not taken from the network list, so it also
        // holds any rows that were stored earlier.
        return Result.success(localDataSource.getTempUnavailabilityRequests().map { it.asExternalModel() })
    }

    /**
     * Returns cached paid time requests when [checkLocalSource] is set and the cache is not empty;
     * otherwise fetches from network, stores the result and returns it from local storage.
     */
    suspend fun getPayList(checkLocalSource: Boolean): Result<List<PaidTimeListItemModel>> {

        if(checkLocalSource) {

            val requests = localDataSource.getPaidTimeRequests()

            if (requests.isNotEmpty()) {
                return Result.success(requests.map { it.asExternalModel() })
            } else {
                // Reset happens only when the cache was checked and found empty. A call with
                // checkLocalSource false fetches without resetting the online source.
                payListOnlineDataSource.reset()
            }
        }

        val result = payListOnlineDataSource.getPayList()
        if (!result.isSuccess) {
            val exception = result.exceptionOrNull()
            if (exception != null) {
                getAppLogger().e(TAG, "Failed to fetch paid time requests; error: ${exception.message}")
                return Result.failure(exception)
            }
            return Result.failure(Exception("Failed to fetch paid time requests"))
        }
        val entities = result.getOrThrow().map { it.asEntity() }
        localDataSource.insertPaidTimeRequests(entities)
        // The result is re-read from local storage, not taken from the network list, so it also
        // holds any rows that were stored earlier.
        return Result.success(localDataSource.getPaidTimeRequests().map { it.asExternalModel() })
    }

    public suspend fun refresh() {
        // New instances drop any state held by the old online sources. Cached local data is left
        // as it is.
        payListOnlineDataSource = PTOPayListOnlineDataSource(networkService)
        unavailabilityListOnlineDataSource = PTOUnavailabilityListOnlineDataSource(networkService)
    }

    suspend fun clearData() {
        // This clears the cached data and the editing state together.
        localDataSource.clearData()
        editingLocalDataSource.deleteData()
    }

}
