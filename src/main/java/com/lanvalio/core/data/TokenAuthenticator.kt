package com.lanvalio.core.data

import com.selsano.core.model.NetworkServiceConfig
import core.common.logger.appLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val networkServiceConfig: NetworkServiceConfig,
    private val eventDispatcher: NetworkEventDispatcher
) : Authenticator {
    private val tag = "TokenAuthenticator"

    /**
     * Returning null makes OkHttp stop and hand this response back to the caller. For a 401 the
     * token refresh only helps requests made after it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        appLogger.i(tag, "Authenticator triggered for ${response.request.url}, code: ${response.code}")

        // Any code other than 401 resends the same request with the current tokens. A null
        // authToken is sent as an empty header value.
        when (response.code) {
            401 -> {
                //Dispatch a request for token refresh
                eventDispatcher.dispatch401Event()
                //Then this request should not be performed, instead waiting for a new token
                return null
            }
            else -> {
                //If its not a 401, retry the request with the current tokens attached
                appLogger.e(tag, "A ${response.code} error was received, and the authenticator was triggered.")
                //Just add headers
                return response.request.newBuilder()
                    .header("Authorization", "Bearer " + networkServiceConfig.appTokens.jwtToken)
                    .header("auth_token", networkServiceConfig.appTokens.authToken ?: "")
                    .build()
            }
        }
    }
}
