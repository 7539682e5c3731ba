/*
 * Fetches one client's details through an API client built once from the injected NetworkService.
 */
package com.lanvalio.features.mar.repository

import com.selsano.core.model.shared.network.ClientInfo
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.ClientInfoApi
import javax.inject.Inject

class ClientInfoRepository @Inject constructor(
    private val networkService: NetworkService
) {

    private val api = networkService.create(ClientInfoApi::class.java)

    suspend fun getClientInfo(clientId: String): ClientInfo? {

        val result = networkService.makeSuspendableNetworkRequest {
            api.getClientInfo(clientId = clientId)
        }

        // getOrNull turns a failed result into null, so callers see a missing client instead of an
        // error.
        return result.getOrNull()

    }

}
