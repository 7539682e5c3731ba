/*
 * Builds two Retrofit clients over OkHttp for the same base URL, one that adds auth headers and an
 * Authenticator and one that does not, and hands out API proxies from either. reinit builds both
 * from init and must run again before a new base URL or localhost flag takes effect, because
 * Retrofit fixes its base URL at build time. Header values are read from networkServiceConfig on
 * every request, so token or locale changes need no rebuild. Two request paths turn a Retrofit
 * Response into a result: a callback one that runs Deferred calls on GlobalScope, and a suspending
 * one that returns Result. Both log non-2xx responses and report them as HttpException.
 */
package com.lanvalio.core.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.selsano.core.model.NetworkServiceConfig
import com.selsano.core.model.NetworkUserAgent
import com.squareup.moshi.Moshi
import core.common.logger.appLogger
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkServiceImpl(
    private val networkServiceConfig: NetworkServiceConfig,
    private val urlProvider: UrlProvider,
    private val moshi: Moshi,
    private val networkUserAgent: NetworkUserAgent,
    private val isDebug: Boolean,
    private val authenticator: Authenticator,
    private val customTimeout: Long? = null,
) : NetworkService {

    /**
     * Both clients are assigned in reinit, which init calls, so they are set before create can
     * run.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitNoAuth: Retrofit

    init {
        reinit()
    }

    override fun reinit() {
        // The test localhost flag is checked first, but createRetrofitInstance can still swap this
        // URL for localHostAddress in debug builds.
        if (NetworkService.useTestLocalHostUrl) {
            retrofit = createRetrofitInstance("http://localhost:8080/", true)
            retrofitNoAuth = createRetrofitInstance("http://localhost:8080/", false)
        } else {
            urlProvider.getBaseUrl().let { baseUrl ->
                retrofit = createRetrofitInstance(baseUrl, true)
                retrofitNoAuth = createRetrofitInstance(baseUrl, false)
            }
        }
    }

    private fun createRetrofitInstance(baseUrl: String, withAuthentication: Boolean): Retrofit {
        val client = createHttpClient(withAuthentication)

        return Retrofit.Builder()
            .baseUrl(
                if (isDebug && NetworkService.shouldUseLocalHostUrl()) {
                    NetworkService.localHostAddress
                } else {
                    baseUrl
                }
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }

    private fun createHttpClient(withAuthentication: Boolean): OkHttpClient {
        val headerInterceptor = createHeaderInterceptor(withAuthentication)

        return OkHttpClient.Builder().apply {
            // customTimeout is in milliseconds and applies to connect, read and write alike; for
            // example, 5000 gives each phase five seconds.
            val timeoutDurationMs = customTimeout ?: NetworkService.DEFAULT_NETWORK_TIMEOUT
            connectTimeout(timeoutDurationMs, TimeUnit.MILLISECONDS)
            readTimeout(timeoutDurationMs, TimeUnit.MILLISECONDS)
            writeTimeout(timeoutDurationMs, TimeUnit.MILLISECONDS)

            // Interceptors run in the order added, so the logger sees each request before the
            // header interceptor sets its headers.
            if (isDebug) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            addInterceptor(headerInterceptor)
            // Only the authenticated client gets the Authenticator, which OkHttp consults when a
            // response challenges for credentials.
            if (withAuthentication) authenticator(authenticator)
        }.build()
    }

    private fun createHeaderInterceptor(withAuthentication: Boolean): Interceptor {
        return Interceptor { chain ->
            val originalRequest: Request = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            val language = networkServiceConfig.appLocale.language

            // Auth headers are added only for the authenticated client, so API calls made through
            // the no-auth client never carry tokens.
            if (withAuthentication) {
                val jwtToken = networkServiceConfig.appTokens.jwtToken
                // A missing auth token is still sent, as an empty auth_token header.
                val authToken = networkServiceConfig.appTokens.authToken ?: ""
                requestBuilder.header("Authorization", "Bearer $jwtToken")
                requestBuilder.header("auth_token", authToken)
            }

            requestBuilder.header("User-Agent", networkUserAgent.userAgent)
            requestBuilder.header("Accept-Language", language)
            requestBuilder.method(originalRequest.method, originalRequest.body)

            val request: Request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    /**
     * If function is null, nothing runs and callback is never invoked; a successful response with
     * no body reaches callback as (null, null).
     */
    override fun <T> makeNetworkRequest(
        function: Deferred<Response<T>>?,
        callback: (data: T?, error: Throwable?) -> Unit,
    ) {
        val handler = createHandler(callback)

        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            // supervisorScope makes the child's own handler receive its failure; without it the
            // exception would pass up to the parent and bypass handler, so callback would not see
            // it.
            supervisorScope {
                launch(handler) {
                    val deferredResult = function?.await()
                    // await throws on a network failure, so that path reaches callback only
                    // through handler, never through onNetworkResponse.
                    deferredResult?.let { onNetworkResponse(it, callback) }
                }
            }
        }
    }

    private fun <T> onNetworkResponse(
        response: Response<T>,
        callback: (data: T?, error: Throwable?) -> Unit,
    ) {
        if (response.isSuccessful) {
            callback(response.body(), null)
        } else {
            appLogger.e(TAG, buildHTTPErrorLogMessage(response.code(), response.raw().request.url))
            callback(null, HttpException(response))
        }
    }

    override suspend fun <T> makeSuspendableNetworkRequest(
        request: suspend () -> Response<T>,
    ): Result<T> {
        // Any Throwable thrown by request, except cancellation, is logged and returned as a
        // failure rather than rethrown.
        return try {
            val response = request.invoke()
            onSuspendableNetworkResponse(response)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops as cancelled instead of
            // getting a failure Result.
            throw cancellation
        } catch (throwable: Throwable) {
            appLogger.e(TAG, buildLocalErrorLogMessage(throwable))
            Result.failure(throwable)
        }
    }

    /**
     * Unlike the callback path, a success with a null body counts as failure: a 204 with no
     * content yields Result.failure(HttpException) and logs code 204.
     */
    private suspend fun <T> onSuspendableNetworkResponse(response: Response<T>): Result<T> = withContext(Dispatchers.IO) {
        val body = response.body()
        val code = response.code()

        return@withContext if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            appLogger.e(TAG, buildHTTPErrorLogMessage(code, response.raw().request.url))
            return@withContext Result.failure(HttpException(response))
        }
    }

    private fun buildHTTPErrorLogMessage(code: Int, url: HttpUrl): String {
        return "A $code result was returned during the network request to $url"
    }

    private fun buildLocalErrorLogMessage(throwable: Throwable): String {
        return "An error has occurred during the network request: $throwable"
    }

    /**
     * Each call makes a new proxy from the chosen client, so callers get the base URL in effect at
     * the last reinit.
     */
    override fun <T> create(api: Class<T>, withAuthentication: Boolean): T {
        return if (withAuthentication) {
            retrofit.create(api)
        } else {
            retrofitNoAuth.create(api)
        }
    }

    private fun <T> createHandler(callback: (data: T?, error: Throwable?) -> Unit): CoroutineExceptionHandler {
        // Subclassing AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets
        // this object sit in a coroutine context, where launch(handler) installs it.
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                appLogger.e(TAG, buildLocalErrorLogMessage(exception))
                callback(null, exception)
            }
        }
    }

    companion object {
        private const val TAG = "NetworkServiceImpl"
    }
}
