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
import androidx.test.core.app.ApplicationProvider
import backend.BackendData
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.di.SharedPreferencesProvider
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.db.RoomPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.selsano.client.realm.RealmWrapper
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's start as Android runs it: the manifest's providers, VivApplication, the manifest's
 * launcher activity (VivActivity), then each activity that one starts, against the backend
 * stand-in (the localHostAddress setting and the app's own local-server switch point the network
 * services at it). Each start test runs in a JVM of its own (pom.xml), as each start is a process.
 */
@RunWith(AppTestRunner::class)
@Config(application = VivApplication::class)
abstract class AppStart {

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DeviceKeyStore.install()
            // Android's runtime always has a default handler, which Crashlytics hands crashes on to.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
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

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Starts the launcher and follows the activity on top, until one stays for a second; returns
     * the activities created, the one on top last.
     */
    protected fun launch(): List<Activity> {
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val created = mutableListOf<Activity>()
        var quiet = 0
        val deadline = System.currentTimeMillis() + 30_000
        while (quiet < 50 && System.currentTimeMillis() < deadline) {
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                created += Robolectric.buildActivity(type, next).setup().get()
                quiet = 0
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // The last activity started is the one on top; Android creates none of those below it.
            next = shadowOf(app).nextStartedActivity
            while (shadowOf(app).nextStartedActivity != null) Unit
            if (next == null && created.lastOrNull()?.isFinishing == false) quiet++
        }
        check(created.isNotEmpty()) { "the manifest names no launcher activity" }
        return created
    }

    /**
     * Stores what a sign-in stores: the organization, the account's configuration and token, as
     * the backend answers them, in the app's encrypted preferences, and the databases' keys.
     */
    protected fun signedInAs(role: String, credentials: UserCredentials) {
        val api = Retrofit.Builder().baseUrl(backend.url)
            .addConverterFactory(MoshiConverterFactory.create(getMoshi())).build().create(LoginApi::class.java)
        val (organization, configuration) = runBlocking {
            api.getOrganizationDetails().body()!! to
                api.loginV5(credentials).body()!!.single { it.role == role }
        }
        val preferences = SharedPreferencesProvider.provideEncryptedPreferences(app, "mpluscare")
        OrganizationPreferences(preferences).updatePreferences(organization)
        AppConfigPreferences(preferences).updateAppConfig(configuration)
        AuthPreferences(preferences).updateAuthToken(configuration.authenticationToken.authToken!!)
        RealmWrapper.setupRealmKey()
        RoomWrapper(RoomPreferences(preferences), CoroutineScope(Dispatchers.IO)).setupRoomKey()
    }

    /** A new process starts locked, so the PIN screen covers the role's screen at once. */
    protected fun assertLandsOnLocked(screen: String, started: List<Activity>) {
        val (home, lock) = started.takeLast(2)
        assertEquals(screen, home.javaClass.name)
        assertFalse(home.isFinishing)
        assertEquals("com.lanvalio.core.security.SecurityActivity", lock.javaClass.name)
    }

    protected fun shownFragments(activity: Activity): List<String> {
        fun walk(manager: FragmentManager): List<String> =
            manager.fragments.filter(Fragment::isResumed).flatMap { listOf(it.javaClass.name) + walk(it.childFragmentManager) }
        return if (activity is FragmentActivity) walk(activity.supportFragmentManager) else emptyList()
    }

    protected fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                (view.text?.takeIf { it.isNotBlank() } ?: view.hint?.takeIf { it.isNotBlank() })?.let { texts += it.toString() }
            }
            // A text field's hint moves to its TextInputLayout, which draws it.
            if (view is TextInputLayout && view.editText?.hint.isNullOrBlank()) view.hint?.takeIf { it.isNotBlank() }?.let { texts += it.toString() }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
