/*
 * Ends a user session: logout logs who is leaving, wipes stored and in-memory state through
 * clearAllData, then restarts the UI at AuthActivity in a fresh task. Most clearing runs on the
 * caller's thread. The logout log entry, the Room cleanup and the PTO editing data deletion run in
 * applicationScope coroutines, and Firebase token deletion runs on a short-lived background
 * thread, so these steps may finish after the auth screen has started. The class also offers
 * in-memory cache clearing and a password-reset check that organizations using SSO always skip.
 */
package com.selsano.client.repository.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.webkit.CookieManager
import android.webkit.WebStorage

import androidx.preference.PreferenceManager
import androidx.work.WorkManager

import com.beautycoder.pflockscreen.security.PFFingerprintPinCodeHelper
import com.beautycoder.pflockscreen.security.PFSecurityException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.selsano.client.interactor.LocationInteractor
import com.selsano.client.realm.DatabaseService
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.visits.VisitsCache
import com.selsano.client.ui.auth.AuthActivity
import com.selsano.client.util.PrefUtils
import com.selsano.core.model.consts.user.LogoutReason
import com.lanvalio.core.analytics.log.AnalyticServicesManager
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.data.repository.UserSession
import com.lanvalio.core.data.repository.analytics.FCMTokenManager
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingLocalDataSource
import com.lanvalio.core.data.repository.sync.SyncManager
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.core.security.utils.SecurityController

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Central component responsible for managing and clearing user sessions, data, and resources.
 *
 * This class integrates various dependencies to handle operations during the logout process,
 * such as clearing app configurations, managing remote data sources, and unregistering
 * notifications. It upholds the session lifecycle management of the application.
 */
class UserSessionManager @Inject constructor(

    @ApplicationContext
    private val applicationContext: Context,

    private val applicationScope: CoroutineScope,

    private val securityPreferencesManager: SecurityPreferencesManager,
    private val authPreferences: AuthPreferences,
    private val fcmTokenManager: FCMTokenManager,
    private val databaseService: DatabaseService,
    private val analyticServicesManager: AnalyticServicesManager,
    private val workManager: WorkManager,
    private val syncManager: SyncManager,
    private val organizationPreferences: OrganizationPreferences,
    private val ssoPreferences: SSOPreferences,
    private val appConfigPreferences: AppConfigPreferences,
    private val ptoConfigPreferences: PTOConfigPreferences,
    private val ptoEditingPreferences: PTOEditingPreferences,
    private val roomWrapper: RoomWrapper
) : UserSession {

    private val TAG = "UserSessionManager"

    override fun logout(logoutReason: LogoutReason) {
        // The user id is read here, before clearAllData wipes the app config it comes from, so the
        // log entry still names the user even though the coroutine runs later.
        val userId = appConfigPreferences.getAppConfig()?.userConfiguration?.userId
        applicationScope.launch {
            val syncWorkInProgress = syncManager.syncWorkIsInProgress()
            logLogout(userId, logoutReason, syncWorkInProgress)
        }

        clearAllData()
        navigateToAuthScreen(logoutReason)
    }

    private fun logLogout(userId: String?, logoutReason: LogoutReason, syncWorkInProgress: Boolean) {
        Log.i(TAG, """
                Performing logout for $userId;
                hasSyncInProgress: $syncWorkInProgress;
                logout reason: $logoutReason
            """.trimIndent())
    }

    /**
     * Clears only the two process-wide caches and leaves stored data and preferences alone;
     * clearAllData clears both caches as well.
     */
    override fun clearInMemoryCache() {
        VisitsCache.clear()
        MultiAccountLoginMemoryCache.clearCache()
    }

    /**
     * The SSO check wins: with usesSSO true the result is false even if shouldResetPassword is
     * true. A missing config or flag counts as false, so usesSSO null with shouldResetPassword
     * true gives true.
     */
    override fun isPasswordResetRequired(): Boolean {
        if (organizationPreferences.getPreferences()?.usesSSO == true) return false
        return appConfigPreferences.getAppConfig()?.userConfiguration?.shouldResetPassword ?: false
    }

    private fun navigateToAuthScreen(logoutReason: LogoutReason) {
        val resetIntent = Intent(applicationContext, AuthActivity::class.java).apply {
            // NEW_TASK is needed because the start comes from the application context rather than
            // an Activity, and CLEAR_TASK removes the existing activities so Back cannot return to
            // signed-in screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The receiving screen must read the reason under this same key string.
            putExtra("LOGOUT_REASON_INTENT_KEY", logoutReason)
        }

        applicationContext.startActivity(resetIntent)
    }

    private fun clearAllData() {
        // This runs first, while the FCM token is still stored, because the token is read so it
        // can be removed from the server before anything else is cleared.
        unregisterPushNotifications()

        // Both sync tags are cancelled before the databases are deleted, so queued or running sync
        // work is stopped before the data it uses disappears.
        workManager.cancelAllWorkByTag("essentialSync")
        workManager.cancelAllWorkByTag("nonEssentialSync")

        OnlineBookingRepository.lastSuccessfulBookingFetchTime = null
        databaseService.deleteDatabase()

        // Launch coroutine to call suspending functions
        applicationScope.launch {
            // Room cleanup and PTO editing data deletion suspend, so they complete asynchronously,
            // possibly after the auth screen is shown.
            roomWrapper.cleanRoom()

            PTOEditingLocalDataSource(ptoEditingPreferences).apply {
                deleteData()
            }
        }

        clearSSCCredentials()

        try {
            // A PFSecurityException from deleting the stored PIN or fingerprint data is reported
            // to Crashlytics and does not stop the remaining cleanup.
            PFFingerprintPinCodeHelper.getInstance().delete()
        } catch (e: PFSecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        LocationInteractor().stopLocationFeatures(applicationContext)
        VisitsCache.clear()
        analyticServicesManager.clearUserInfo()
        appConfigPreferences.clearAppConfig()
        clearPreferences()
        analyticServicesManager.pendoWrapper.stopSession()
        MultiAccountLoginMemoryCache.clearCache()
        SecurityController.lock()

        ptoConfigPreferences.clearData()
    }

    private fun clearSSCCredentials() {
        // Wipes WebView storage and cookies so that no web session survives the logout.
        val storage = WebStorage.getInstance()
        storage.deleteAllData()
        // With a null callback, no one is told when cookie removal completes.
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun unregisterPushNotifications() {
        // The server-side removal happens only when a token is stored, while the local token is
        // cleared in every case.
        fcmTokenManager.getFCMToken()?.let { fcmTokenManager.removeFCMTokenFromServer(it.token) }
        fcmTokenManager.clearFCMToken()

        // Both Firebase deletions are posted to a dedicated looper thread. The thread quits itself
        // once the two calls have been made; their returned results are not awaited.
        val handlerThread = HandlerThread("logout")
        handlerThread.start()
        Handler(handlerThread.looper).post {
            FirebaseInstallations.getInstance().delete()
            FirebaseMessaging.getInstance().deleteToken()
            handlerThread.quit()
        }
    }

    private fun clearPreferences() {
        // Removes the two PrefUtils keys individually rather than wiping the whole file they live
        // in.
        PrefUtils.clearValue(applicationContext, "code")
        PrefUtils.clearValue(applicationContext, "fingerprint_auth")

        securityPreferencesManager.clearPreferences()
        // Both the package-named file and the default preferences are wiped entirely; apply()
        // writes the change to disk asynchronously.
        getGcmPreferences(applicationContext).edit().clear().apply()
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().clear().apply()

        authPreferences.clearAuthPreferences()
        ssoPreferences.clearPreferences()
    }

    /**
     * Returns the private SharedPreferences file named after the application package.
     */
    private fun getGcmPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
