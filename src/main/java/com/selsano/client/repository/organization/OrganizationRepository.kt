/*
 * Fetches the organization's details over the network. On success, it stores them in preferences
 * and passes them to analytics as the environment. On failure, it logs the error and returns null.
 * A caller may supply its own network service for this one request; the injected service is then
 * reinitialized after a successful fetch.
 */
package com.selsano.client.repository.organization

import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.analytics.log.AnalyticServicesManager
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences

import javax.inject.Inject

class OrganizationRepository @Inject constructor(
    private val networkService: NetworkService,
    private val organizationPreferences: OrganizationPreferences,
    private val analyticServicesManager: AnalyticServicesManager
) {
    companion object {
        private const val TAG = "OrganizationRepository"
    }

    suspend fun fetchOrganization(customNetworkService: NetworkService? = null): UserOrganization? {
        val isCustomService = customNetworkService != null
        val finalNetworkService = customNetworkService ?: networkService
        // The API is created from the same service that runs the request, so a custom service
        // supplies both.
        val api = finalNetworkService.create(LoginApi::class.java)
        val organizationDetails = finalNetworkService
            .makeSuspendableNetworkRequest { api.getOrganizationDetails() }

        organizationDetails
            .onSuccess {
                organizationPreferences.updatePreferences(it)
                analyticServicesManager.setEnvironment(it)
                // The default service is reinitialized only when a custom one was passed in
                if (isCustomService) networkService.reinit()
            }
            .onFailure { Log.e(TAG, "Failed to fetch organization: ${it.message}") }

        // A failed result yields null; otherwise the fetched organization is returned.
        return if (organizationDetails.isFailure) {
            null
        } else {
            organizationDetails.getOrNull()
        }
    }

}
