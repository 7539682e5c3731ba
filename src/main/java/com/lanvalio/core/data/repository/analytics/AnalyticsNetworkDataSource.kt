/*
 * Wraps the login API's device-info call so callers get only the failure: the request's throwable,
 * or null when it succeeded.
 */
package com.lanvalio.core.data.repository.analytics

import com.selsano.core.model.shared.network.analytics.DeviceInfoRequestBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi

class AnalyticsNetworkDataSource(
    private val networkService: NetworkService
) {
    private val loginApi = networkService.create(LoginApi::class.java)

    suspend fun sendDeviceInfo(deviceInfoRequestBody: DeviceInfoRequestBody, userId: String): Throwable? {
        val responseResult = networkService.makeSuspendableNetworkRequest {
            loginApi.sendDeviceInfo(userId, deviceInfoRequestBody)
        }
        // The response body is dropped; AnalyticsRepository maps the throwable's type to a server
        // status.
        return responseResult.exceptionOrNull()
    }
}
