/*
 * Fetches landing page content and bookings with incomplete tasks through the injected
 * NetworkService, and returns null when a request fails. A successful landing fetch stores its
 * client configurations in the public clientConfigurations property, which stays null until then
 * and keeps its last value when later fetches fail.
 */
package com.selsano.client.repository

import com.selsano.client.model.network.api.LandingApi
import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.client.model.network.responses.landing.IncompleteTaskSectionsResponse
import com.selsano.client.model.network.responses.landing.LandingPageContent
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

class LandingRepository @Inject constructor(private val networkService: NetworkService) {

    companion object {
        private const val TAG = "LandingRepository"
    }

    private val landingApi = networkService.create(LandingApi::class.java)

    var clientConfigurations: List<ClientConfiguration>? = null

    suspend fun getLandingPageContent(): LandingPageContent? {
        // Only this fetch logs its failures, and the also block runs only on success.
        val result = networkService.makeSuspendableNetworkRequest {
            landingApi.getLandingData()
        }.onFailure { Log.e(TAG, "Failed to fetch landing page data with error ${it.message}") }.getOrNull()?.also { landingPageContent ->
            clientConfigurations = landingPageContent.clientConfigurations
        }

        return result
    }

    suspend fun getBookingsWithIncompleteTasks(): IncompleteTaskSectionsResponse? = networkService.makeSuspendableNetworkRequest {
        landingApi.getBookingsWithIncompleteTasks()
    }.getOrNull()
}
