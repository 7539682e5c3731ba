/*
 * Wraps a single emergency-contacts request for one client in a Flow of loading and result states.
 * fetchContacts opens a callbackFlow that first emits Loading. It then hands the request to
 * NetworkService with a callback that pushes either Success with the response or Failure.
 */
package com.selsano.client.repository.emergency

import com.selsano.client.model.network.api.EmergencyContactsApi
import com.selsano.core.model.caregiver.network.emergency.EmergencyContactsResponseItem
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import core.common.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class EmergencyContactsRepository @Inject constructor(
    private val networkService: NetworkService
) {

    private val emergencyContactsApi = networkService.create(EmergencyContactsApi::class.java)

    fun fetchContacts(
        clientID: String
    ): Flow<ResponseWrapper<List<EmergencyContactsResponseItem>>> {
        return callbackFlow {
            send(ResponseWrapper.Loading)

            networkService.makeNetworkRequest(
                emergencyContactsApi.fetchContactsAsync(clientID)
            ) { response, error ->
                if (response != null) {
                    // trySend is used because the callback cannot suspend, and its result is not
                    // checked.
                    trySend(ResponseWrapper.Success(data = response))
                } else {
                    Log.e(TAG, "Unable to fetch emergency contacts ${error?.message}")
                    // Any null response becomes Failure, whether or not an error was supplied.
                    trySend(ResponseWrapper.Failure())
                }
            }

            // Keeps the flow open after the result is sent, so collection only ends when the
            // collector cancels. The empty block means nothing is released on close.
            awaitClose { }
        }
    }

    companion object {
        private const val TAG = "EmergencyContactsRepository"
    }
}
