/*
 * Handles login and the setup around it. login returns the account configurations sent by the
 * server. cacheMultiAccountResponse holds that list in memory, and processAppConfig stores one
 * configuration and its token, records SSO metadata and rebuilds network services. initDatabase
 * prepares the Realm and Room stores.
 */
package com.selsano.client.repository.login

import android.content.Context
import com.selsano.client.realm.RealmWrapper
import com.selsano.core.model.data.preferences.SSOMetadata
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.ForgotPasswordBody
import com.selsano.core.model.dto.auth.UserCredentials
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import core.common.logger.AppLogger
import java.time.Instant
import javax.inject.Inject

class LoginRepository
@Inject constructor(
    private val networkService: NetworkService,
    private val authPreferences: AuthPreferences,
    private val ssoPreferences: SSOPreferences,
    private val appConfigPreferences: AppConfigPreferences,
    private val roomWrapper: RoomWrapper
) {
    // Built without authentication, so login and password-reset calls go out without a stored
    // token.
    private val loginApi = networkService.create(
        api = LoginApi::class.java,
        withAuthentication = false
    )

    suspend fun login(userCredentials: UserCredentials): Result<List<ApplicationConfiguration>> {
        return networkService.makeSuspendableNetworkRequest {
            loginApi.loginV5(
                body = userCredentials
            )
        }
    }

    // The configuration and token are written before reinit, so network services are rebuilt only
    // after the new values are stored. SSO logins also record the current instant as the first
    // login date.
    fun processAppConfig(appConfig: ApplicationConfiguration, ssoLogin: Boolean) {
        storeAppConfigAndAuthToken(applicationConfiguration = appConfig)
        if (ssoLogin) {
            storeSSOMetadata(SSOMetadata(firstLoginDate = Instant.now()))
        }
        reinitNetworkServices()
    }

    fun reinitNetworkServices() {
        networkService.reinit()
    }

    // The lingering checks for Realm and then Room run before either key setup step.
    fun initDatabase(context: Context, appLogger: AppLogger) {
        // Check for Realm DB database issue
        RealmWrapper.lingeringRealmCheck(context = context, logger = appLogger)
        roomWrapper.lingeringRoomCheck(context = context)
        RealmWrapper.setupRealmKey()
        roomWrapper.setupRoomKey()
    }

    private fun storeAppConfigAndAuthToken(applicationConfiguration: ApplicationConfiguration) {
        appConfigPreferences.updateAppConfig(applicationConfiguration)
        // A null token leaves the previously stored token untouched, while the configuration is
        // still written.
        applicationConfiguration.authenticationToken.authToken?.let {
            authPreferences.updateAuthToken(it)
        }
    }

    fun sendForgotPasswordEmail(body: ForgotPasswordBody, callback: (Unit, Throwable?) -> Unit) {
        // A null result is replaced by Unit, so the callback always receives Unit and callers
        // check only the error.
        networkService.makeNetworkRequest(
            function = loginApi.sendForgotPasswordEmailAsync(body),
            callback = { result, error -> callback(result ?: Unit, error) }
        )
    }

    fun cacheMultiAccountResponse(
        ssoLogin: Boolean,
        multiAccountResponse: List<ApplicationConfiguration>
    ) {
        MultiAccountLoginMemoryCache.setUserAccounts(multiAccountResponse, ssoLogin)
    }

    private fun storeSSOMetadata(ssoMetadata: SSOMetadata) {
        ssoPreferences.updatePreferences(ssoMetadata)
    }
}
