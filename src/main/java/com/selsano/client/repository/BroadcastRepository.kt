/*
 * Wraps the caregiver broadcast endpoints in suspend calls made through the injected
 * NetworkService, which also creates the API client once for each repository. Neither method
 * throws on a failed request: fetching turns a failure into null and responding turns it into
 * false.
 */
package com.selsano.client.repository

import com.selsano.client.model.network.api.BroadcastApi
import com.selsano.client.model.network.requests.broadcast.BroadcastAcknowledgement
import com.selsano.core.model.caregiver.consts.broadcasts.BroadcastAction
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

class BroadcastRepository @Inject constructor(private val networkService: NetworkService) {

    private val broadcastApi = networkService.create(BroadcastApi::class.java)

    suspend fun fetchBroadcasts(): List<Broadcast>? = networkService.makeSuspendableNetworkRequest {
        broadcastApi.getCaregiverBroadcasts()
    }.getOrNull()?.broadcasts

    /**
     * Only whether the request succeeded is reported; any response body is discarded, so callers
     * cannot see what the server did with the action.
     */
    suspend fun respondToBroadcast(broadcastId: String, action: BroadcastAction): Boolean {
        val acknowledgement = BroadcastAcknowledgement(action)
        return networkService.makeSuspendableNetworkRequest {
            broadcastApi.acknowledgeBroadcast(broadcastId, acknowledgement)
        }.isSuccess
    }
}
