/*
 * Fetches a client's visit types from the office visit-editing API through the network service's
 * suspendable request helper, which yields a Result.
 */
package com.lanvalio.core.data.repository.office.visit.editing.visittype

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.OfficeVisitEditingApi
import com.lanvalio.core.network.model.office.visit.editing.type.VisitTypeResponse

class VisitTypesNetworkDataSource(
    private val networkService: NetworkService,
) {
    /**
     * The API client is built once, when the data source is constructed, and reused for every
     * fetch.
     */
    private val api: OfficeVisitEditingApi = networkService.create(OfficeVisitEditingApi::class.java)

    suspend fun fetchVisitTypesByClient(clientId: String): Result<List<VisitTypeResponse>> =
        networkService.makeSuspendableNetworkRequest {
            api.getVisitTypesByClient(clientId)
        }
}
