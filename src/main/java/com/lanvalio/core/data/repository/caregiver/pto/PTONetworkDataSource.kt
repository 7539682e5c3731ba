/*
 * Wraps the PTOApi created by NetworkService; getConfig runs the config call through
 * makeSuspendableNetworkRequest, and callers receive the outcome as a Result.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.PTOApi
import com.lanvalio.core.network.model.caregiver.pto.PTOConfigResponse

class PTONetworkDataSource(
    private val networkService: NetworkService,
) {
    private val api = networkService.create(PTOApi::class.java)

    suspend fun getConfig(): Result<PTOConfigResponse> = networkService.makeSuspendableNetworkRequest { api.getConfig() }
}
