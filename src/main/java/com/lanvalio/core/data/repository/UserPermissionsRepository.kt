/*
 * Wraps two LoginApi calls in NetworkService's Result-returning request helper. Each method logs a
 * failure's message under TAG and turns the Result into a nullable value, so callers get null
 * rather than the exception.
 */
package com.lanvalio.core.data.repository

import com.selsano.core.model.dto.auth.PartialConfiguration
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import core.common.logger.getAppLogger
import javax.inject.Inject

/**
 * Thin wrapper over LoginApi for fetching the user's partial configuration and
 * organization details. Failures are logged and reported as null.
 */
class UserPermissionsRepository @Inject constructor(
    private val networkService: NetworkService
) {
    /**
     * Built once per repository from the injected NetworkService and shared by both fetch methods.
     */
    private val loginApi = networkService.create(LoginApi::class.java)

    suspend fun fetchPartialConfiguration(): PartialConfiguration? {
        val result = networkService.makeSuspendableNetworkRequest { loginApi.fetchConfigs() }
        // exceptionOrNull is non-null only for a failed Result, so this logs only the failure
        // message, not the stack trace.
        result.exceptionOrNull()?.let { ex ->
            getAppLogger().e(TAG, "Failed to fetch partial user configuration: ${ex.message}")
        }
        return result.getOrNull()
    }

    suspend fun fetchOrganization(): UserOrganization? {
        val result = networkService.makeSuspendableNetworkRequest { loginApi.getOrganizationDetails() }
        result.exceptionOrNull()?.let { ex ->
            getAppLogger().e(TAG, "Failed to fetch organization: ${ex.message}")
        }
        return result.getOrNull()
    }

    companion object {
        private const val TAG = "UserPermissionsRepository"
    }
}
