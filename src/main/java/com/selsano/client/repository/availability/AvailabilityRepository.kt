/*
 * Wraps the two caregiver availability calls, fetching and saving, as flows of ResponseWrapper
 * states. Each call first emits Loading, then hands the API call to NetworkService. Its callback
 * is turned into Success when a body arrives, or into Failure carrying the error message
 * otherwise. The flow bodies run on Dispatchers.IO.
 */
package com.selsano.client.repository.availability

import com.selsano.client.model.network.api.AvailabilityApi
import com.selsano.client.model.network.requests.availability.AvailabilityRequest
import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import core.common.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository responsible for availability related API calls
 * such as getting and setting caregiver's availability.
 */
class AvailabilityRepository @Inject constructor(private val networkService: NetworkService) {

    companion object {
        private const val TAG = "AvailabilityRepository"
    }

    /**
     * Built once when the repository is created and shared by both request methods.
     */
    private val api: AvailabilityApi = networkService.create(AvailabilityApi::class.java)

    /**
     * Perform request to get caregiver's availability
     */
    fun getAvailability(): Flow<ResponseWrapper<CaregiverAvailability>> = callbackFlow {
        // Emitted before the request starts so a collector can show progress. The callback later
        // adds one Success or Failure.
        trySend(ResponseWrapper.Loading)

        networkService.makeNetworkRequest(
            function = api.getAvailabilityAsync(),
            callback = { availability, error ->
                if (availability != null) {
                    trySend(ResponseWrapper.Success(availability))
                } else {
                    // A null body counts as failure even when error is also null, and in that case
                    // the Failure message is null as well.
                    Log.e(TAG, "Availability get failed with error: ${error?.message}")
                    trySend(ResponseWrapper.Failure(error?.message))
                }
            })

        // Keeps the producer alive so the callback can still send after makeNetworkRequest
        // returns. Nothing here calls close, so collection ends only when the collector cancels or
        // stops.
        awaitClose {  }
    }.flowOn(Dispatchers.IO)

    /**
     * Perform request to set caregiver's availability
     */
    fun setAvailability(caregiverAvailability: CaregiverAvailability):
            Flow<ResponseWrapper<CaregiverAvailability>> = callbackFlow {

        trySend(ResponseWrapper.Loading)

        val request = AvailabilityRequest(caregiverAvailability)

        networkService.makeNetworkRequest(
            function = api.setAvailabilityAsync(request),
            callback = { availability, error ->
                if (availability != null) {
                    trySend(ResponseWrapper.Success(availability))
                } else {
                    Log.e(TAG, "Availability set failed with error: ${error?.message}")
                    trySend(ResponseWrapper.Failure(error?.message))
                }
            }
        )

        awaitClose {  }
    }.flowOn(Dispatchers.IO)
}
