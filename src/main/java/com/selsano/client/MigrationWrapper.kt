/*
 * Upgrades stored preferences into their current form. performMigrationWork runs its steps in a
 * fixed order: the SSO first-login date structure, the auth token key, a token presence check that
 * only logs, and then the PIN and biometrics settings. Most steps delegate to one injected
 * preferences object. The PIN step instead reads older values through PrefUtils and writes them
 * into the security preferences. The companion function is independent of these steps and only
 * creates a Room encryption key when none is stored.
 */
package com.selsano.client

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.beautycoder.pflockscreen.security.PFSecurityUtils
import com.selsano.client.util.PrefUtils
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import core.common.logger.AppLogger

class MigrationWrapper(
    private val securityPreferencesManager: SecurityPreferencesManager,
    private val authPreferences: AuthPreferences,
    private val ssoPreferences: SSOPreferences,
    private val logger: AppLogger?,
) {
    companion object {
        private const val TAG = "MigrationWrapper"

        /**
         * Sets up the room database encryption key when none exists yet.
         */
        fun migrateUninitializedRoomEncryptionKey(roomWrapper: RoomWrapper) {
            // Setup only happens while getRoomKey returns null, so calling this again never
            // replaces an existing key.
            if (roomWrapper.getRoomKey() == null) {
                roomWrapper.setupRoomKey()
            }
        }
    }

    fun performMigrationWork(context: Context) {
        migrateSSOMetadataFirstLoginDateStructure()
        migrateAuthTokenNamingScheme()
        checkUserAuthTokenStatus()
        migratePFCodeToSecurityPreferences(context)
    }

    private fun migrateAuthTokenNamingScheme() {
        authPreferences.migrateAuthTokenKey()
    }

    private fun removeOldNotificationChannels(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // Delete old notification channels
        notificationManagerCompat.deleteNotificationChannel("fcm_default_channel")
        notificationManagerCompat.deleteNotificationChannel("foregroundLocation")
    }

    /**
     * Brings forward the PFCode/Biometrics settings into the security preferences.
     */
    private fun migratePFCodeToSecurityPreferences(context: Context) {
        // A missing preferences object counts as version 0, so the migration runs. At version 1 or
        // above the whole block is skipped.
        if ((securityPreferencesManager.getPreferences()?.version ?: 0) < 1) {
            val encrypted = PrefUtils.getString(context, "code")
            val biometrics = PrefUtils.getBoolean(context, "fingerprint_auth")

            // With a blank stored code nothing is written, so the biometrics flag is not carried
            // over by itself either.
            if (encrypted.isNotBlank()) {
                val pin =
                    PFSecurityUtils.getInstance()
                        .decode("fp_pin_lock_screen_key_store", encrypted)

                securityPreferencesManager.updatePreferences {
                    // A blank decoded value is stored as null rather than as an empty PIN.
                    pinCode = pin.ifBlank { null }
                    isBiometricsEnabled = biometrics
                }
            }
        }
    }

    private fun checkUserAuthTokenStatus() {
        if (authPreferences.getAuthToken() == null) {
            // A missing token is only reported, never treated as a failure. With a null logger
            // nothing happens.
            logger?.w(TAG, "User does not have an auth token.")
        }
    }

    private fun migrateSSOMetadataFirstLoginDateStructure() {
        ssoPreferences.migrateFirstLoginDateStructure()
    }
}
