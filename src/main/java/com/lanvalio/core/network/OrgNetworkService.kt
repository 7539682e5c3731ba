/*
 * Builds a Retrofit client over OkHttp and runs network calls through it, turning each response or
 * thrown error into either a callback or a Kotlin Result. Construction calls reinit, which builds
 * a fresh OkHttpClient with a User-Agent header interceptor (plus body logging in debug) and a
 * Retrofit instance on top of it. Callers get API proxies from create and then pass the calls they
 * produce to one of two entry points. makeNetworkRequest awaits a Deferred in a fire-and-forget
 * coroutine, and makeSuspendableNetworkRequest wraps a suspend call. Both log non-2xx codes and
 * local errors under the same tag and report them as HttpException or the caught throwable.
 */
package com.lanvalio.core.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.selsano.core.model.NetworkUserAgent
import com.squareup.moshi.Moshi
import core.common.logger.appLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class OrgNetworkService(
        private val baseUrl: String,
        private val moshi: Moshi,
        private val networkUserAgent: NetworkUserAgent,
        private val isDebug: Boolean
) : NetworkService {

    /**
     * Swapped out whole on every reinit; create reads whichever instance is current at call time.
     */
    private lateinit var retrofit: Retrofit

    companion object {
        internal const val TAG = "OrgNetworkService"
    }

    init {
        // Must run in init, because create would otherwise touch an uninitialised lateinit and
        // throw.
        reinit()
    }

    override fun reinit() {
        retrofit = createRetrofitInstance(
                baseUrl = baseUrl,
                httpClient = createHttpClient()
        )
    }

    private fun createRetrofitInstance(baseUrl: String, httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(if (isDebug && NetworkService.shouldUseLocalHostUrl()) NetworkService.localHostAddress else baseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(httpClient)
                .build()
    }

    private fun createHttpClient(): OkHttpClient {
        val headerInterceptor = createHeaderInterceptor()

        val builder = OkHttpClient.Builder()

        // Interceptors run in the order added, so this logger sees each request before the
        // User-Agent header below is applied.
        if (isDebug) {
            builder.addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        builder.addInterceptor(headerInterceptor)

        return builder.build()
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor {
            val currentRequest = it.request()
            val requestBuilder = currentRequest.newBuilder()
            // header replaces any User-Agent the call already set rather than adding a second one.
            requestBuilder.header("User-Agent", networkUserAgent.userAgent)
            requestBuilder.method(currentRequest.method, currentRequest.body)
            it.proceed(requestBuilder.build())
        }
    }

    override fun <T> makeNetworkRequest(
            function: Deferred<Response<T>>?,
            callback: (T?, Throwable?) -> Unit
    ) {
        val coroutineExceptionHandler = createHandler(callback)

        // supervisorScope keeps a failing child from cancelling its parent, so its exception goes
        // to the handler instead of crashing the global scope. If function is null or await yields
        // null, the callback is never called.
        GlobalScope.launch {
            supervisorScope {
                launch(coroutineExceptionHandler) {
                    val response = function?.await()
                    response?.run {
                        onNetworkResponse(response, callback)
                    }
                }
            }
        }
    }

    private fun <T> onNetworkResponse(response: Response<T>, callback: (T?, Throwable?) -> Unit) {
        if (response.isSuccessful) {
            // A successful response with an empty body reaches the callback as (null, null).
            callback(response.body(), null)
        } else {
            val errorCode = response.code()
            val requestUrl = response.raw().request.url
            val networkErrorMessage = buildHTTPErrorLogMessage(errorCode, requestUrl)
            appLogger.e(TAG, networkErrorMessage)

            callback(null, HttpException(response))
        }
    }

    private fun buildHTTPErrorLogMessage(errorCode: Int, requestUrl: HttpUrl) =
            "A $errorCode result was returned during the network request to $requestUrl"

    private fun buildLocalErrorLogMessage(throwable: Throwable) =
            "An error has occurred during the network request: $throwable"

    override suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T> {
        return try {
            val response = request.invoke()
            onSuspendableNetworkResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            val localErrorMessage = buildLocalErrorLogMessage(throwable)
            appLogger.e(TAG, localErrorMessage)
            Result.failure(throwable)
        }
    }

    private suspend fun <T> onSuspendableNetworkResponse(response: Response<T>): Result<T> {
        return withContext(Dispatchers.IO) {
            val body = response.body()
            val errorCode = response.code()
            // Unlike the callback path, a 2xx response without a body becomes a failure, for
            // example a 204 yields Result.failure(HttpException).
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                val requestUrl = response.raw().request.url
                val networkErrorMessage = buildHTTPErrorLogMessage(errorCode, requestUrl)
                appLogger.e(TAG, networkErrorMessage)
                Result.failure(HttpException(response))
            }
        }
    }

    /**
     * Proxies keep the Retrofit instance they were made from, so ones created before a reinit
     * still use the old client.
     */
    override fun <T> create(api: Class<T>, withAuthentication: Boolean): T =
            retrofit.create(api)

    private fun <T> createHandler(callback: (T?, Throwable?) -> Unit) =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                // Runs for any exception thrown while awaiting or handling the response, including
                // errors raised inside the callback itself.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    val localErrorMessage = buildLocalErrorLogMessage(exception)
                    appLogger.e(TAG, localErrorMessage)
                    callback(null, exception)
                }
            }

}
