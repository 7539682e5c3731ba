/*
 * Initializes the app process. onCreate first lets the generated Hilt base inject the fields, then
 * loads SQLCipher, fills the manual DI holder, and starts remote config, preferences, analytics
 * and logging. It then sets up Realm, the notification channel, sync-work observers and the
 * process lifecycle observer, and runs migrations last. Through Configuration.Provider,
 * WorkManager gets the Hilt worker factory. A syncing notification follows WorkManager's view of
 * work tagged "essentialSync": it is shown while such work waits and removed once none waits or
 * runs.
 */
package com.selsano.client

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanvalio.core.analytics.log.AnalyticServicesManager
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.data.repository.sync.SyncManager
import com.lanvalio.core.preferences.base.EncryptedPreferencesManager
import com.lanvalio.core.preferences.base.PreferencesManager
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import core.common.lifecycle.ProcessLifecycleObserver
import core.common.logger.LoggerProvider
import core.common.logger.appLogger
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import javax.inject.Inject

@Suppress("unused", "Registered as appName in Manifest")
@HiltAndroidApp
class VivApplication : Hilt_VivApplication(), Configuration.Provider {
    // Constants used for the LibraryLoad Method
    companion object {
        private const val SQLCIPHER_LIBRARY_NAME = "sqlcipher"
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var securityPreferencesManager: SecurityPreferencesManager

    @Inject
    lateinit var ssoPreferences: SSOPreferences

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var authPreferences: AuthPreferences

    @Inject
    lateinit var analyticServicesManager: AnalyticServicesManager

    /**
     * super.onCreate() must run first because the generated Hilt base injects the lateinit fields
     * there. Reading authPreferences or any other injected field before it throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()

        // Load the SQLCipher native library.
        System.loadLibrary(SQLCIPHER_LIBRARY_NAME)

        // Copies the application context and the injected authPreferences into
        // ManualDiCompatProvider, so code reading from it gets the same instances Hilt holds.
        ManualDiCompatProvider.apply {
            applicationContext = this@VivApplication
            authPreferences = this@VivApplication.authPreferences
        }

        firebaseRemoteConfigSetup()
        PreferencesManager.initPreferences(this)
        EncryptedPreferencesManager.initEncryptedPreferences(
            buildFlavor = "mpluscare",
            context = this
        )

        analyticServicesManager.initializeAnalytics(javaClass.name)

        LoggerProvider.setLogger(Log)
        serviceInit()
        setupNotificationChannels()
        observeSyncWorkStatus()
        registerProcessLifecycleObserver()
        // Migration runs after preferences, encrypted preferences and Realm have been initialized
        // above, so it can use all of them.
        MigrationWrapper(
            securityPreferencesManager = securityPreferencesManager,
            authPreferences = authPreferences,
            ssoPreferences = ssoPreferences,
            logger = appLogger
        ).performMigrationWork(context = this)
    }

    private fun registerProcessLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver)
    }

    private fun serviceInit() {
        Realm.init(this)
        // Clears Realm's default configuration right after init, so getDefaultInstance cannot be
        // used and callers must pass an explicit configuration.
        Realm.removeDefaultConfiguration()
    }

    private fun setupNotificationChannels() {
        // Recreating a channel with an existing id does not add a duplicate, so running this on
        // every launch is harmless. IMPORTANCE_HIGH allows heads-up display.
        val channelId = getString(com.selsano.client.mpluscare.R.string.default_notification_channel_id)
        val importance = NotificationManagerCompat.IMPORTANCE_HIGH
        val channelName = getString(com.selsano.client.mpluscare.R.string.default_notification_channel_name)

        val channel = NotificationChannelCompat.Builder(channelId, importance).apply {
            setName(channelName)
        }.build()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(channel)
    }

    private fun observeSyncWorkStatus() {
        val workManager = WorkManager.getInstance(this)

        // Observe enqueued or blocked syncing tasks
        val enqueuedQuery = WorkQuery.Builder
            .fromStates(
                listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.BLOCKED
                )
            )
            .addTags(listOf("essentialSync"))
            .build()

        // observeForever has no lifecycle owner, so this observer lives for the whole process.
        // Each emission with at least one ENQUEUED or BLOCKED tagged work, for example a single
        // queued sync, calls createSyncingNotification again.
        workManager.getWorkInfosLiveData(enqueuedQuery).observeForever { workInfos ->
            if (workInfos.isNotEmpty()) {
                syncManager.createSyncingNotification()
            }
        }

        // Observe tasks that are either enqueued, blocked, or running for syncing
        val activeQuery = WorkQuery.Builder
            .fromStates(
                listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.RUNNING
                )
            )
            .addTags(listOf("essentialSync"))
            .build()

        // RUNNING is included so the notification survives while a sync executes. It is removed
        // only when no tagged work is enqueued, blocked or running, for example after every such
        // work has SUCCEEDED, FAILED or been CANCELLED.
        workManager.getWorkInfosLiveData(activeQuery).observeForever { workInfos ->
            if (workInfos.isEmpty()) {
                syncManager.removeSyncingNotification()
            }
        }
    }

    /**
     * WorkManager reads this when it initializes on demand, and the factory lets workers receive
     * Hilt injection. The getter builds a new Configuration on each access.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun firebaseRemoteConfigSetup() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // 3600 seconds sets at most one backend fetch per hour; fetches inside that window use
        // cached values.
        val configs = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        // Activates values fetched on an earlier launch. The fetch below is not activated here, so
        // its results take effect on a later start.
        firebaseRemoteConfig.activate()
        firebaseRemoteConfig.setConfigSettingsAsync(configs)
        // XML defaults apply to keys that have no activated value.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val fetchTask = firebaseRemoteConfig.fetch()
        // Runs only when the fetch succeeds; failures get no listener here.
        fetchTask.addOnSuccessListener {
            Log.setLoggerToken()
        }
    }
}
