/*
 * Wraps a caregiver suggestions API in suspend functions that return Result values. One
 * authenticated API instance is built at construction and shared by every method, and each method
 * runs its call inside the network service's request wrapper.
 */
package com.lanvalio.office.repository.visits.ovm

import com.selsano.core.model.office.network.request.AddCaregiversManuallyRequestBody
import com.selsano.core.model.office.network.visit.CaregiverSuggestionsResponse
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.CaregiverSuggestionsApi

class CaregiverSuggestionsNetworkDataSource(
    private val networkService: NetworkService
) {
    /**
     * Created once per data source with authentication enabled, so all three requests reuse this
     * instance.
     */
    private val api = networkService.create(
        CaregiverSuggestionsApi::class.java,
        withAuthentication = true
    )

    /**
     * The page number goes straight to the API with no range check here.
     */
    suspend fun getSuggestions(
        visitId : String,
        page : Int
    ): Result<List<CaregiverSuggestionsResponse>> {
        return networkService.makeSuspendableNetworkRequest {
            api.getCaregiverSuggestions(
                visitId,page
            )
        }
    }

    /**
     * Asks for one caregiver by ID, yet returns the same list type as the paged suggestions.
     */
    suspend fun getSuggestionDetails(
        visitId : String,
        cgId: String
    ): Result<List<CaregiverSuggestionsResponse>> {
        return networkService.makeSuspendableNetworkRequest {
            api.getCaregiverSuggestionDetails(
                visitId,cgId
            )
        }
    }

    suspend fun addCaregiver(
        visitId: String,
        caregivers: List<String>
    ): Result<Unit> {
        // Caregiver IDs are wrapped into a request body without filtering, so an empty or
        // duplicate list is sent as given.
        val requestBody = AddCaregiversManuallyRequestBody(caregivers)
        return networkService.makeSuspendableNetworkRequest {
            api.addCaregiver(visitId, requestBody)
        }
    }
}
