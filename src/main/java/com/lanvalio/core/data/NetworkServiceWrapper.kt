/*
 * NetworkService that forwards every call to an inner NetworkServiceImpl built from stored
 * preferences. Each build reads the app config JWT, the auth token and the default locale at that
 * moment and puts them in one config that is shared with a TokenAuthenticator reporting through
 * NetworkEventDispatcher. reinit rebuilds the delegate so that later calls see changed tokens or
 * locale. getNewInstance builds a separate instance with its own timeout and leaves the delegate
 * in place.
 */
package com.lanvalio.core.data

import com.selsano.core.model.AppNetworkToken
import com.selsano.core.model.NetworkServiceConfig
import com.selsano.core.model.NetworkUserAgent
import com.squareup.moshi.Moshi
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.NetworkServiceImpl
import com.lanvalio.core.network.UrlProvider
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import kotlinx.coroutines.Deferred
import retrofit2.Response

class NetworkServiceWrapper(
    private val appConfigPreferences: AppConfigPreferences,
    private val authPreferences: AuthPreferences,
    private val localePreferences: LocalePreferences,
    private val urlProvider: UrlProvider,
    private val networkUserAgent: NetworkUserAgent,
    private val moshi: Moshi,
    private val isDebug: Boolean
) : NetworkService {

    /**
     * Assigned by reinit in init, so it is set before any override can run.
     */
    private lateinit var networkServiceImpl: NetworkServiceImpl

    init {
        reinit()
    }

    /**
     * Does not replace networkServiceImpl; the caller keeps the returned instance, and a null
     * timeout gives the same build as reinit.
     */
    fun getNewInstance(customNetworkTimeout: Long?): NetworkServiceImpl {
        return createNetworkService(customNetworkTimeout)
    }

    private fun createNetworkService(customNetworkTimeout: Long? = null) : NetworkServiceImpl {
        // The config is read once and handed to both the authenticator and the service, so both
        // work from the same token and locale snapshot.
        val networkServiceConfig = getNetworkServiceConfig()
        val tokenAuthenticator = getTokenAuthenticator(networkServiceConfig)

        return NetworkServiceImpl(
            networkServiceConfig = networkServiceConfig,
            urlProvider = urlProvider,
            moshi = moshi,
            networkUserAgent = networkUserAgent,
            isDebug = isDebug,
            authenticator = tokenAuthenticator,
            customTimeout = customNetworkTimeout
        )
    }

    private fun getNetworkServiceConfig(): NetworkServiceConfig {
        val appConfig = appConfigPreferences.getAppConfig()
        // Null when no app configuration has been stored or it has no token.
        val jwtToken = appConfig?.authenticationToken?.jwtToken
        val authToken = authPreferences.getAuthToken()
        val defaultAppLocale = localePreferences.getDefaultAppLocale()
        val applicationNetworkToken = AppNetworkToken(jwtToken, authToken)
        return NetworkServiceConfig(applicationNetworkToken, defaultAppLocale)
    }

    private fun getTokenAuthenticator(networkServiceConfig: NetworkServiceConfig): TokenAuthenticator {
        return TokenAuthenticator(networkServiceConfig, NetworkEventDispatcher)
    }

    /**
     * Must be called after the stored tokens or locale change; until then the delegate keeps the
     * snapshot it was built with.
     */
    override fun reinit() {
        networkServiceImpl = createNetworkService()
    }

    override fun <T> makeNetworkRequest(function: Deferred<Response<T>>?, callback: (T?, Throwable?) -> Unit) {
        networkServiceImpl.makeNetworkRequest(function, callback)
    }

    override suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T> {
        return networkServiceImpl.makeSuspendableNetworkRequest(request)
    }

    override fun <T> create(api: Class<T>, withAuthentication: Boolean): T {
        return networkServiceImpl.create(api, withAuthentication)
    }

}
