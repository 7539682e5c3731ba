/*
 * Checks how TokenAuthenticator answers HTTP challenges for a config holding the token "jwt-1"
 * with a null second value. A 401 makes it return null and emit NetworkEvent.TOKEN_INVALID on
 * NetworkEventDispatcher.networkErrorChannel. Any other challenge code makes it return a retry of
 * the same request, carrying the current tokens as headers. A no-op logger is installed before
 * each test so the authenticator can log while it runs.
 */
package com.lanvalio.core.data

import com.selsano.core.model.AppNetworkToken
import com.selsano.core.model.NetworkServiceConfig
import core.common.logger.AppLogger
import core.common.logger.LoggerProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class TokenAuthenticatorTest {

    private val authenticator = TokenAuthenticator(
        NetworkServiceConfig(AppNetworkToken("jwt-1", null), Locale.US),
        NetworkEventDispatcher,
    )

    @Before
    fun setUp() {
        LoggerProvider.setLogger(object : AppLogger {
            override fun e(vararg values: Any?) {}
            override fun w(vararg values: Any?) {}
            override fun i(vararg values: Any?) {}
            override fun d(vararg values: Any?) {}
            override fun v(vararg values: Any?) {}
        })
    }

    /**
     * OkHttp's Response.Builder.build() needs a request, protocol and message, so all three are
     * set even when empty. The authenticator reads the request back from this response, which is
     * why the retry's URL equals this one.
     */
    private fun response(code: Int) = Response.Builder()
        .request(Request.Builder().url("https://org.example/api/visits").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("")
        .build()

    @Test
    fun unauthorisedGivesUpAndBroadcastsTokenInvalid() = runBlocking {
        // The collector runs on Dispatchers.Default so it can suspend in first() while the
        // runBlocking thread goes on to call authenticate.
        val event = async(Dispatchers.Default) { NetworkEventDispatcher.networkErrorChannel.first() }
        // Waits until subscriptionCount is non-zero, so the collector is subscribed before the
        // event is emitted; the timeout stops the test from hanging if it never subscribes.
        withTimeout(5_000) {
            while (NetworkEventDispatcher.networkErrorChannel.subscriptionCount.value == 0) delay(10)
        }

        assertNull(authenticator.authenticate(null, response(401)))
        assertEquals(NetworkEvent.TOKEN_INVALID, withTimeout(5_000) { event.await() })
    }

    @Test
    fun otherChallengeRetriesWithTheCurrentTokens() {
        val retry = authenticator.authenticate(null, response(407))!!

        assertEquals("Bearer jwt-1", retry.header("Authorization"))
        // Because the config's second token value is null, the auth_token header is present but
        // empty, not missing.
        assertEquals("", retry.header("auth_token"))
        assertEquals("https://org.example/api/visits", retry.url.toString())
    }
}
