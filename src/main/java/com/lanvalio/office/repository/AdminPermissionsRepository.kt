/*
 * Loads the admin's roles and permissions from the roles API through NetworkService and stores
 * each successful response in preferences. Later callers can read the stored copy at once through
 * getCachedAdminPermissions without a network call.
 */
package com.lanvalio.office.repository

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.RolesApi
import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences

import javax.inject.Inject

class AdminPermissionsRepository @Inject constructor(
    private val preferences: AdminPermissionsPreferences,
    private val networkService: NetworkService
) {
    /**
     * The API client is created once when the repository is constructed and reused for every
     * fetch.
     */
    private val api = networkService.create(RolesApi::class.java,true)


    /**
     * A failed Result is returned unchanged and leaves the cache alone, so any earlier cached
     * permissions stay in place.
     */
    suspend fun fetchAndCacheAdminPermissions() : Result<AdminPermissionsResponse> {
        val fetchedResponse = networkService.makeSuspendableNetworkRequest {
            api.getAdminPermissions()
        }

        fetchedResponse.onSuccess {
            preferences.setPreferences(it)
        }


        return fetchedResponse
    }

    /**
     * Fetches the admin's roles and permissions again and caches them, as
     * [fetchAndCacheAdminPermissions] does; AdminRolesViewModel refreshes through this.
     */
    suspend fun refreshAdminRoles(): Result<AdminPermissionsResponse> = fetchAndCacheAdminPermissions()

    /**
     * Reads preferences only, and may return null.
     */
    fun getCachedAdminPermissions(): AdminPermissionsResponse? = preferences.getPreferences()

}
