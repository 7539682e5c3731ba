package com.lanvalio.core.preferences.features.db

import android.util.Base64

import com.lanvalio.core.preferences.base.EncryptedPreferencesManager

/**
 *  This class helps manage the encryption key that is used to encrypt our database locally.
 *  It is imperative to ensure that this key is stored with an encryption scheme so that the
 *  encryption of the local database is usable.
 *
 *  Uses ``EncryptedPreferencesManager`` to handle the underlying encryption of the
 *  preferences for us.
 *
 */
object RealmKeyPreferences {
    /**
     * The encrypted preferences are fetched on every call instead of being held by this object.
     */
    private val preferencesManager = EncryptedPreferencesManager
    private const val REALM_KEY_KEY = "realm_key"
    /**
     * Encoding and decoding must use the same flag. DEFAULT inserts line breaks into the encoded
     * text, and decoding with this flag accepts them.
     */
    private const val base64Flag = Base64.DEFAULT

    /**
     *  Write the key used to encrypt our realm database, encrypted.
     *
     *  @param realmKey is the actual key used to encrypt our database that should never be stored
     *  without the use of an encryption scheme.
     */
    fun writeRealmKey(realmKey: ByteArray) {
        val encryptedPreferences = preferencesManager.encryptedPreferences
        val base64Encoded = Base64.encodeToString(realmKey, base64Flag)
        val editor = encryptedPreferences.edit()
        editor.putString(REALM_KEY_KEY, base64Encoded)
        // apply() updates the in-memory value at once but writes to disk asynchronously, so a
        // process killed right after this call may lose the new key.
        editor.apply()
    }

    /**
     *  Retrieve the key for our encrypted database from the local storage.
     */
    fun getRealmKey(): ByteArray? {
        val encryptedPreferences = preferencesManager.encryptedPreferences
        val base64EncodedKey = encryptedPreferences.getString(REALM_KEY_KEY, null) ?: return null
        // Stored text that is not valid Base64 makes decode throw IllegalArgumentException rather
        // than return null.
        return Base64.decode(base64EncodedKey, base64Flag)
    }

    fun clearRealmKey() {
        val encryptedPreferences = preferencesManager.encryptedPreferences
        val editor = encryptedPreferences.edit()
        editor.remove(REALM_KEY_KEY)
        editor.apply()
    }
}
