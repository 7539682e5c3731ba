package com.selsano.client.realm

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.db.RealmKeyPreferences

import core.common.logger.AppLogger
import core.common.util.SecurityUtils

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File

/**
 * Opens the encrypted default Realm, stores its key in RealmKeyPreferences, and deletes the
 * database together with its files.
 */
object RealmWrapper {
    private val realmLock = Any()
    private val TAG = javaClass.simpleName

    const val databaseName = "selsano-db"
    /**
     * Migrations handle old versions 0 and 1. Raising this value needs a matching step in
     * RealmMigrationWrapper.
     */
    const val schemaVersion = 2L

    /**
     * Returns null instead of throwing on any failure, including a missing key. The exception is
     * logged and recorded to Crashlytics.
     */
    fun getRealmInstance() : Realm? {
        val realm: Realm
        try {
            if (null == Realm.getDefaultConfiguration()) {
                // Double-checked: the config is tested again under the lock, so two threads cannot
                // both set the default configuration.
                synchronized(realmLock) {
                    // Check realm config in sync block to prevent race condition
                    realm = if (null == Realm.getDefaultConfiguration()) {
                        // Attempted init of realm; check if key exists
                        val realmKey = getRealmKey()
                        // setupRealmKey must have run first. A config is never created without a
                        // stored key.
                        if (null == realmKey) throw IllegalStateException("Attempted to initialize a default Realm config without a pre-existing encryption key")

                        // Set the defined config into realm
                        Realm.setDefaultConfiguration(createRealmConfig(realmKey))
                        Realm.getDefaultInstance()
                    } else {
                        Log.w(TAG, "Entered Realm config init block but default config exists; using it")
                        Realm.getDefaultInstance()
                    }
                }
            } else {
                realm = Realm.getDefaultInstance()
            }

            return realm
        } catch (e: Exception) {
            Log.e(TAG, "Error getting Realm instance: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    /**
     * Builds the Realm Configuration
     *
     * @param key byte[] : The key that is used for encrypting the DB
     */
    private fun createRealmConfig(key: ByteArray): RealmConfiguration {
        Log.i(TAG, "Creating new Realm config")
        return RealmConfiguration.Builder()
            .name(databaseName)
            .schemaVersion(schemaVersion)
            .migration(RealmMigrationWrapper())
            .encryptionKey(key)
            .compactOnLaunch()
            .build()
    }

    private fun getRealmKey() = RealmKeyPreferences.getRealmKey()

    /**
     * Generates and stores the key used for the encrypted db
     */
    fun setupRealmKey() {
        // Throws if a key exists. deleteRealm clears the key, so a new key can be set up after it.
        if (null != getRealmKey()) throw IllegalStateException("Attempted to setup Realm key when one already existed")

        // 64 bytes is the encryption key length Realm requires.
        val key = SecurityUtils.generateKey(64)
        RealmKeyPreferences.writeRealmKey(key)
    }

    /**
     * Attempts to clear the pre-existing realm key from shared prefs
     */
    private fun clearRealmKey() {
        RealmKeyPreferences.clearRealmKey()
    }

    /**
     * Handles the use case of deleting the encrypted Realm database
     *
     * @return boolean indicator of Realm deletion success
     */
    fun deleteRealm(): Boolean {
        // Fetch Pre-existing key and config, if available
        val realmKey = RealmKeyPreferences.getRealmKey()
        var realmConfig = Realm.getDefaultConfiguration()

        // With neither a key nor a config there is nothing to delete, so this counts as success.
        // With a config but no key, the existing config is used as is.
        if (null == realmKey && null == realmConfig) {
            return true
        } else if (null != realmKey && null == realmConfig) {
            // Recreate realm config based on key
            realmConfig = createRealmConfig(realmKey)
        }

        return try {
            Realm.deleteRealm(realmConfig)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Error deleting database: ${e.message}")
            false
        } finally {
            // Reset default configuration and clear key
            Realm.removeDefaultConfiguration()
            clearRealmKey()
        }
    }

    /**
     * Deletes the realm file in case it lingers
     *
     * @return boolean indicator of file deletion
     */
    fun lingeringRealmCheck(context: Context, logger: AppLogger): Boolean {
        // Check for lingering Realm key stored
        if (null != getRealmKey()) {
            logger.w(TAG, "Found lingering Realm key; attempting cleanup")
            clearRealmKey()
        }

        // Check for lingering file
        val filesDir = context.filesDir
        val realmManagementFolder = File(filesDir, "$databaseName.management")
        val realmFile = File(filesDir, databaseName)
        val realmNotesFile = File(filesDir, "$databaseName.note")

        if (!realmFile.exists() && !realmManagementFolder.exists() && !realmNotesFile.exists()) return true

        // Files exist; attempt removal
        logger.w(TAG, "Found lingering Realm files; attempting cleanup")
        // listFiles returns null when the folder is missing. Only direct children are deleted;
        // deleting a non-empty subfolder fails.
        for (file in realmManagementFolder.listFiles() ?: emptyArray()) {
            file.delete()
        }
        realmManagementFolder.delete()

        // Only the main file's deletion decides the result; the management folder and notes file
        // are just logged.
        val realmDeleteStatus = if (realmFile.exists()) realmFile.delete() else true
        realmNotesFile.delete()

        logger.i(TAG, "Post cleanup file existence check; Realm file: ${realmFile.exists()}, Notes file: ${realmNotesFile.exists()}, Management dir: ${realmManagementFolder.exists()}")

        return realmDeleteStatus
    }
}
