/*
 * Before each test, a BackendServer is started from the JSON seed file and a Retrofit client using
 * the app's Moshi is pointed at its URL. After each test, the server is stopped. The tests read
 * the organization endpoint, one successful sign-in and several failing sign-ins, and turn error
 * bodies into LoginErrorCode values.
 */
package backend

import com.lanvalio.core.network.api.auth.LoginApi
import com.selsano.core.model.consts.LoginErrorCode
import com.selsano.core.model.dto.auth.LoginErrorResponse
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The organization check and the sign-in, through the app's LoginApi and its Moshi, against the
 * backend stand-in with the default seed.
 */
class SignInAgainstBackendStandInTest {

    private val moshi = getMoshi()
    private lateinit var server: BackendServer
    private lateinit var api: LoginApi

    @Before
    fun startServer() {
        server = BackendServer(BackendData.load(File("stubs/backend-seed.json"))).start()
        api = Retrofit.Builder()
            .baseUrl(server.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(LoginApi::class.java)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Reads the error body once and returns the LoginErrorCode entry with an equal code. An
     * unknown or absent code gives null, which fails the equality asserts that use it.
     */
    private fun errorCode(response: Response<*>): LoginErrorCode? {
        val body = moshi.adapter(LoginErrorResponse::class.java).fromJson(response.errorBody()!!.string())
        return LoginErrorCode.entries.firstOrNull { it.code == body?.code }
    }

    @Test
    fun organizationCheckPointsTheAppAtTheServer() = runBlocking {
        val organization = api.getOrganizationDetails().body()!!

        assertEquals("Acme Home Care", organization.brandName)
        assertEquals("acme", organization.domainPrefix)
        // organization.url must equal the running server's URL with its trailing slash removed.
        assertEquals(server.url.trimEnd('/'), organization.url)
    }

    @Test
    fun loginWithTheSeedsCredentialsAnswersWithTheAccountsConfiguration() = runBlocking {
        val response = api.loginV5(UserCredentials("carol.giver@acme.test", "Caregiver#1"))

        val configuration = response.body()!!.single()
        assertEquals("CAREGIVER", configuration.role)
        assertEquals("cg-1001", configuration.userConfiguration.userId)
        // A JWT has three dot-separated parts, so three pieces after split confirm the token's
        // shape without decoding it.
        assertTrue(configuration.authenticationToken.jwtToken!!.split('.').size == 3)
    }

    @Test
    fun loginFailsWithTheErrorCodesOfLoginErrorCode() = runBlocking {
        val wrongPassword = api.loginV5(UserCredentials("carol.giver@acme.test", "wrong"))
        assertEquals(401, wrongPassword.code())
        assertEquals(LoginErrorCode.INVALID_USER_CREDENTIALS, errorCode(wrongPassword))

        // This account fails with INVALID_2FA_CREDENTIALS on email and password alone. The same
        // call with a third credential value succeeds and returns two configurations.
        val without2fa = api.loginV5(UserCredentials("olivia.office@acme.test", "Office#1"))
        assertEquals(LoginErrorCode.INVALID_2FA_CREDENTIALS, errorCode(without2fa))
        val with2fa = api.loginV5(UserCredentials("olivia.office@acme.test", "Office#1", "246810"))
        assertEquals(2, with2fa.body()!!.size)
    }
}
