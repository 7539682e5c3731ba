package com.lanvalio.core.network

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface NetworkService {
  companion object {
    const val acceptLanguageHeaderName = "Accept-Language"
    const val authTokenHeaderName = "auth_token"
    const val jwtTokenHeaderName = "Authorization"
    const val userAgentHeaderName = "User-Agent"

    /**
     * The local server: the setting (system property) "localHostAddress", e.g. http://127.0.0.1:8080,
     * points it at this machine; without it, the emulator's host.
     */
    val localHostAddress: String get() = System.getProperty("localHostAddress") ?: "http://10.0.2.2:9000"

    /** The network services' isDebug flag: on where the local server is set. */
    val isDebug: Boolean get() = System.getProperty("localHostAddress") != null
    private var useLocalHostUrl = false

    // 15 seconds
    const val DEFAULT_NETWORK_TIMEOUT: Long = 15000

    /**
     * 60 seconds, four times DEFAULT_NETWORK_TIMEOUT.
     */
    const val OFFICE_APP_EXTENDED_NETWORK_TIMEOUT: Long = 60000

    const val testLocalHostAddress: String = "http://localhost:8080/"

    var useTestLocalHostUrl: Boolean = false
      private set

    /**
     * Each call flips the flag, so two calls restore the previous setting.
     */
    fun toggleUseLocalHostUrl(): Unit {
      useLocalHostUrl = !useLocalHostUrl
    }

    fun shouldUseLocalHostUrl(): Boolean = useLocalHostUrl

    /**
     * Only ever sets the flag to true; passing false leaves it unchanged, and nothing resets it.
     */
    fun useUnitTestLocalHostUrl(areYouSure: Boolean) {
      if (areYouSure) {
        useTestLocalHostUrl = true
      }
    }
  }

  /**
   * Creates an API object with the given class if necessary
   */
  fun <T> create(api: Class<T>, withAuthentication: Boolean = true): T

  /**
   * Makes a network request and calls the given callback upon completion
   */
  fun <T> makeNetworkRequest(function: Deferred<Response<T>>?, callback: (T?, Throwable?) -> Unit)

  fun reinit()

  suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T>
}
