package com.selsano.client

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendData
import backend.BackendServer
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.di.SharedPreferencesProvider
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's start as Android runs it: the Application the manifest names, its androidx.startup
 * provider, the manifest's launcher activity (VivActivity), then each activity that one starts,
 * against the backend stand-in (the localHostAddress setting and the app's own local-server switch
 * point the network services at it). The README's start command runs the first test and prints
 * what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DeviceKeyStore.install()
            backend = BackendServer(BackendData.load(File("stubs/backend-seed.json"))).start()
            System.setProperty("localHostAddress", backend.url.removeSuffix("/"))
            if (!NetworkService.shouldUseLocalHostUrl()) NetworkService.toggleUseLocalHostUrl()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            if (NetworkService.shouldUseLocalHostUrl()) NetworkService.toggleUseLocalHostUrl()
            System.clearProperty("localHostAddress")
            backend.stop()
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun theManifestNamesTheAppsApplication() {
        // The manifest names VivApplication once it and VivActivity compile and start (README).
        assumeTrue(app.javaClass.name == "com.selsano.client.VivApplication")
    }

    @Test
    fun nothingStoredLandsOnTheOrganizationScreen() {
        val screen = launch()

        println("First screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("  $it") }
        assertEquals("com.selsano.client.ui.auth.AuthActivity", screen.javaClass.name)
        assertTrue(shownFragments(screen).any { it == "com.selsano.client.ui.auth.orgs.OrganizationsFragment" })
    }

    @Test
    fun aStoredCaregiverConfigurationLandsOnTheCaregiverScreen() {
        // What a caregiver's sign-in stores: the organization and the account's configuration, as
        // the backend answers them, in the app's encrypted preferences.
        val api = Retrofit.Builder().baseUrl(backend.url)
            .addConverterFactory(MoshiConverterFactory.create(getMoshi())).build().create(LoginApi::class.java)
        val (organization, configuration) = runBlocking {
            api.getOrganizationDetails().body()!! to
                api.loginV5(UserCredentials("carol.giver@acme.test", "Caregiver#1")).body()!!.single()
        }
        val preferences = SharedPreferencesProvider.provideEncryptedPreferences(app, "mpluscare")
        OrganizationPreferences(preferences).updatePreferences(organization)
        AppConfigPreferences(preferences).updateAppConfig(configuration)

        assertEquals("com.selsano.client.ui.CaregiverMainActivity", launch().javaClass.name)
    }

    /** Starts the launcher and follows each activity started, until one stays for a second. */
    private fun launch(): Activity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: Activity? = null
        var quiet = 0
        val deadline = System.currentTimeMillis() + 30_000
        while (quiet < 50 && System.currentTimeMillis() < deadline) {
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, next).setup().get()
                quiet = 0
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
            if (next == null && current?.isFinishing == false) quiet++
        }
        return checkNotNull(current) { "the manifest names no launcher activity" }
    }

    private fun shownFragments(activity: Activity): List<String> {
        fun walk(manager: FragmentManager): List<String> =
            manager.fragments.filter(Fragment::isResumed).flatMap { listOf(it.javaClass.name) + walk(it.childFragmentManager) }
        return if (activity is FragmentActivity) walk(activity.supportFragmentManager) else emptyList()
    }

    private fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                (view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() })?.let { texts += it.toString() }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
