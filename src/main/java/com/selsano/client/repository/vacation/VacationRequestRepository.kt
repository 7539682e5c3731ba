/*
 * Sends a vacation request through the shared network service and turns the call's Result into a
 * VacationRequestResponse.
 */
package com.selsano.client.repository.vacation

import com.selsano.client.model.network.api.MiscApi
import com.selsano.client.model.network.requests.VacationRequestBody
import com.selsano.core.model.caregiver.network.vacation.VacationRequestResponse
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject
import retrofit2.HttpException

class VacationRequestRepository @Inject constructor(
    private val networkService: NetworkService,
) {

    private val miscApi = networkService.create(MiscApi::class.java)

    /**
     * Success carries no data; on failure, only an HttpException gives the server's error body
     * text, and any other failure yields Error with null.
     */
    suspend fun submitVacationRequest(body: VacationRequestBody): VacationRequestResponse =
        networkService.makeSuspendableNetworkRequest {
            miscApi.sendVacationRequest(body)
        }.fold(
            onSuccess = { VacationRequestResponse.Success },
            onFailure = { VacationRequestResponse.Error((it as? HttpException)?.response()?.errorBody()?.string()) }
        )
}
