package backend

import com.selsano.core.model.consts.LoginErrorCode
import com.selsano.core.model.dto.auth.LoginErrorResponse
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.dto.auth.UserOrganization
import com.selsano.core.model.json.adapters.OffsetDateTimeJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The organization check and the sign-in, through Retrofit and the app's request and response
 * classes (with their checked-in Moshi adapters), against the backend stand-in with the default seed.
 */
class SignInAgainstBackendStandInTest {

    /** The two endpoints of com.lanvalio.core.network.api.auth.LoginApi, declared as it does. */
    private interface LoginEndpoints {
        @POST("api/mobile/auth/v5/login")
        suspend fun loginV5(@Body body: UserCredentials): Response<List<Map<String, Any?>>>

        @GET("api/mobile/organization/v1")
        suspend fun getOrganizationDetails(): Response<UserOrganization>
    }

    private val moshi = Moshi.Builder()
        .add(OffsetDateTime::class.java, OffsetDateTimeJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
    private lateinit var server: BackendServer
    private lateinit var api: LoginEndpoints

    @Before
    fun startServer() {
        server = BackendServer(BackendData.load(File("stubs/backend-seed.json"))).start()
        api = Retrofit.Builder()
            .baseUrl(server.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(LoginEndpoints::class.java)
    }

    @After
    fun stopServer() = server.stop()

    private fun errorCode(response: Response<*>): LoginErrorCode? {
        val body = moshi.adapter(LoginErrorResponse::class.java).fromJson(response.errorBody()!!.string())
        return LoginErrorCode.entries.firstOrNull { it.code == body?.code }
    }

    @Test
    fun organizationCheckPointsTheAppAtTheServer() = runBlocking {
        val organization = api.getOrganizationDetails().body()!!

        assertEquals("Acme Home Care", organization.brandName)
        assertEquals("acme", organization.domainPrefix)
        assertEquals(server.url.trimEnd('/'), organization.url)
    }

    @Test
    fun loginWithTheSeedsCredentialsAnswersWithTheAccountsConfiguration() = runBlocking {
        val response = api.loginV5(UserCredentials("carol.giver@acme.test", "Caregiver#1"))

        val configuration = response.body()!!.single()
        assertEquals("CAREGIVER", configuration["role"])
        @Suppress("UNCHECKED_CAST")
        val user = configuration["userConfiguration"] as Map<String, Any?>
        assertEquals("cg-1001", user["userId"])
        @Suppress("UNCHECKED_CAST")
        val token = configuration["authenticationToken"] as Map<String, Any?>
        assertTrue((token["token"] as String).split('.').size == 3)
    }

    @Test
    fun loginFailsWithTheErrorCodesOfLoginErrorCode() = runBlocking {
        val wrongPassword = api.loginV5(UserCredentials("carol.giver@acme.test", "wrong"))
        assertEquals(401, wrongPassword.code())
        assertEquals(LoginErrorCode.INVALID_USER_CREDENTIALS, errorCode(wrongPassword))

        val without2fa = api.loginV5(UserCredentials("olivia.office@acme.test", "Office#1"))
        assertEquals(LoginErrorCode.INVALID_2FA_CREDENTIALS, errorCode(without2fa))
        val with2fa = api.loginV5(UserCredentials("olivia.office@acme.test", "Office#1", "246810"))
        assertEquals(2, with2fa.body()!!.size)
    }
}
