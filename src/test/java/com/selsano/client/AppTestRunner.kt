package com.selsano.client

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Choreographer
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import coil.Coil
import com.google.firebase.FirebaseApp
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.security.utils.SecurityController
import com.lanvalio.features.chat.ui.ChatMessagesActivity
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.login.MultiAccountLoginMemoryCache
import com.selsano.client.ui.careplan.CareplanActivity
import core.common.lifecycle.ProcessLifecycleObserver
import io.realm.Realm
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import sun.misc.Unsafe

/**
 * Robolectric as Android starts an app, each test as a process of its own: what the app and its
 * libraries keep per process starts afresh, the backend stand-in is started with the seed, then the
 * manifest's content providers (androidx.startup's, Firebase's) are installed before the
 * Application's onCreate. Activities must be declared in the manifest to start, java.io.tmpdir is
 * the app's cache directory.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(Environment::class.java)).build(),
) {
    class Environment @Inject constructor(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
        init {
            setInstallContentProviders(true)
        }

        override fun setUpApplicationState(tmpDirName: String, config: Configuration, appManifest: AndroidManifest) {
            NewProcess.begin()
            super.setUpApplicationState(tmpDirName, config, appManifest)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).checkActivities(true)
            // The device's own apps take what the app hands them (a test plays their part).
            fun filter(action: String, vararg schemes: String) =
                IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); schemes.forEach(::addDataScheme) }
            fun typed(action: String) = filter(action).apply { addDataType("*/*") }
            mapOf(
                (app.packageManager.permissionControllerPackageName ?: "com.android.permissioncontroller") to
                    listOf(filter(PackageManager.ACTION_REQUEST_PERMISSIONS)),
                "com.android.dialer" to listOf(filter(Intent.ACTION_DIAL), filter(Intent.ACTION_DIAL, "tel"), filter(Intent.ACTION_CALL, "tel")),
                "com.android.browser" to listOf(filter(Intent.ACTION_VIEW, "http", "https")),
                "com.android.maps" to listOf(filter(Intent.ACTION_VIEW, "geo", "google.navigation")),
                "com.android.messaging" to listOf(filter(Intent.ACTION_VIEW, "sms", "smsto"), filter(Intent.ACTION_SENDTO, "sms", "smsto", "mailto")),
                "com.android.camera" to listOf(filter(MediaStore.ACTION_IMAGE_CAPTURE)),
                "com.android.documentsui" to listOf(typed(Intent.ACTION_GET_CONTENT), typed(Intent.ACTION_OPEN_DOCUMENT), typed(Intent.ACTION_PICK)),
                "com.android.settings" to listOf(Settings.ACTION_BIOMETRIC_ENROLL, Settings.ACTION_FINGERPRINT_ENROLL, Settings.ACTION_SECURITY_SETTINGS,
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS).map { filter(it) } + filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"),
                "android" to listOf(filter(Intent.ACTION_CHOOSER)),
            ).forEach { (pkg, filters) ->
                val activity = ComponentName(pkg, "$pkg.DeviceActivity")
                shadowOf(app.packageManager).addActivityIfNotPresent(activity)
                filters.forEach { shadowOf(app.packageManager).addIntentFilterForActivity(activity, it) }
            }
            NewProcess.setTempDirectory(app.cacheDir)
        }

        override fun tearDownApplication() {
            try {
                super.tearDownApplication()
            } finally {
                AppStart.stopBackend()
            }
        }
    }
}

/** What a process keeps (statics, singletons), set back to what a new process starts with. */
internal object NewProcess {
    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    /** What crashed the app (an exception no code caught), which on a device ends the process. */
    @Volatile var crash: Throwable? = null

    fun begin() {
        // A new process has none of the last one's threads: the app's own unnamed ones end first, before its statics go.
        Thread.getAllStackTraces().keys.filter { it.name.matches(Regex("Thread-\\d+")) }.forEach { it.join(2_000) }
        // Crashlytics, which the app starts, ends the JVM on a crash unless a handler follows it.
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        waitForTheDayAhead()
        AppStart.startBackend()
        // The app's
        SecurityController.lastLocked = LocalDateTime.now()
        if (!NetworkService.shouldUseLocalHostUrl()) NetworkService.toggleUseLocalHostUrl()
        MultiAccountLoginMemoryCache.clearCache()
        OnlineBookingRepository.lastSuccessfulBookingFetchTime = null
        CareplanActivity.careplan = JSONObject()
        CareplanActivity.medicalConditionsSchema = null
        ChatMessagesActivity.USER_LEFT = null
        ChatMessagesActivity.USER_DISCONNECTED = null
        set(ProcessLifecycleObserver::class.java, "lifecycleListener", null)
        listOf("openVisitsCache", "appliedVisitsCache", "declinedVisitsCache").forEach {
            (get(Class.forName("com.selsano.client.repository.visits.VisitsCache"), it) as MutableMap<*, *>).clear()
        }
        // Log.init starts its thread once a process.
        set(Log::class.java, "loggingThread", HandlerThread("logging"))
        set(Log::class.java, "handler", null)
        set(Log::class.java, "log", null)
        // The stand-ins'
        (get(Class.forName("io.realm.RealmStore"), "STORES") as MutableMap<*, *>).clear()
        set(Realm::class.java, "applicationContext", null)
        set(Realm::class.java, "defaultConfiguration", null)
        set(Class.forName("com.google.android.gms.location.GeofenceMonitor"), "instance", null)
        listOf("apiKey", "visitorId", "accountId").forEach { set(Class.forName("sdk.pendo.io.Pendo"), it, null) }
        DeviceKeyStore.install()
        DeviceKeyStore.clear()
        // The libraries'
        FirebaseApp.clearInstancesForTest()
        Coil.reset()
        set(WorkManagerImpl::class.java, "sDefaultInstance", null)
        set(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        set(AppInitializer::class.java, "sInstance", null)
        (get(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized") as AtomicBoolean).set(false)
        set(ProcessLifecycleOwner::class.java, "newInstance",
            ProcessLifecycleOwner::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        set(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        set(AppCompatDelegate::class.java, "sRequestedAppLocales", null)
        set(AppCompatDelegate::class.java, "sStoredAppLocales", null)
        set(AppCompatDelegate::class.java, "sIsFrameworkSyncChecked", false)
        // Compose's main-thread dispatchers keep the Choreographer of the process that first used them.
        // Its snapshot manager (started, a notice sent) and the global write observers belong to that process too.
        set(AndroidUiDispatcher::class.java, "Main\$delegate", lazy {
            val dispatcher = AndroidUiDispatcher::class.java.getDeclaredConstructor(Choreographer::class.java, Handler::class.java)
                .apply { isAccessible = true }.newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper()))
            dispatcher + dispatcher.frameClock
        })
        (get(AndroidUiDispatcher::class.java, "currentThread") as ThreadLocal<*>).remove()
        set(Class.forName("androidx.compose.runtime.snapshots.SnapshotKt"), "globalWriteObservers", emptyList<Any>())
        Snapshot.registerGlobalWriteObserver { }.dispose() // the global snapshot, made afresh, takes the list as it is now
        listOf("started", "sent").forEach { (get(Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager"), it) as AtomicBoolean).set(false) }
    }

    /**
     * The stand-in places the seed's days from today when it starts, and the app reads today from the clock as it
     * goes: a test begun in a day's last two minutes, which could end on the next day, begins with that day.
     */
    private fun waitForTheDayAhead() {
        val now = LocalDateTime.now()
        val midnight = now.toLocalDate().plusDays(1).atStartOfDay()
        if (now.plusMinutes(2).isAfter(midnight)) Thread.sleep(Duration.between(now, midnight).toMillis() + 1_000)
    }

    /** Android's java.io.tmpdir is the app's cache directory; File reads the setting once a JVM. */
    fun setTempDirectory(dir: File) {
        System.setProperty("java.io.tmpdir", dir.path)
        val holder = Class.forName("java.io.File\$TempDirectory", true, null)
        set(holder, holder.declaredFields.single { it.type == File::class.java }.name, dir)
    }

    private fun get(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun set(type: Class<*>, name: String, value: Any?) {
        val field = type.getDeclaredField(name)
        when {
            !Modifier.isFinal(field.modifiers) -> field.apply { isAccessible = true }.set(null, value)
            else -> unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
        }
    }
}
