package com.lanvalio.core.network

import com.selsano.core.model.NetworkServiceConfig
import com.lanvalio.core.data.NetworkEventDispatcher
import core.common.logger.getAppLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An OkHTTP authenticator that intercepts HTTP 401 responses (un-authorised responses due to JWT from the API being
 * expired)
 */
internal class TokenAuthenticator(
    private val networkServiceConfig: NetworkServiceConfig,
    private val eventDispatcher: NetworkEventDispatcher,
) : Authenticator {

    private val tag = "TokenAuthenticator"

    /**
     * OkHttp calls this after a challenge response. A non-null request is sent as a retry, and
     * null ends the attempt.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        getAppLogger().i(tag, "Authenticator triggered for ${response.request.url}, code: ${response.code}")
        return if (response.code != 401) {
            // The authenticator should only be triggered due to 401 responses
            getAppLogger().e(tag, "A ${response.code} error was received, and the authenticator was triggered.")

            // Retrieve the latest JWT from storage (had it changed since the request was made?)
            val jwt = networkServiceConfig.appTokens.jwtToken
            // OkHttp header values cannot be null, so a missing auth token is sent as an empty
            // value.
            val authToken = networkServiceConfig.appTokens.authToken ?: ""

            // return a new request with the latest JWT included
            response.request.newBuilder()
                .header("Authorization", "Bearer $jwt")
                .header("auth_token", authToken)
                .build()
        } else {
            // Notify logged in users we need to log out
            eventDispatcher.dispatch401Event()

            // Returning null makes OkHttp hand this response back to the caller.
            null // don't try to re-authenticate as we have dispatched a log out event, don't attempt the calls
        }
    }
}
