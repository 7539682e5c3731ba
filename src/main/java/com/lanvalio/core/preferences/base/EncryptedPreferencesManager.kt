/*
 * Holds one app-wide encrypted SharedPreferences, which initEncryptedPreferences must create
 * before encryptedPreferences is read, since an earlier read throws
 * UninitializedPropertyAccessException. The file name is the flavor plus a fixed suffix, and the
 * master key uses AES256-GCM. Key names are encrypted with AES256-SIV and values with AES256-GCM.
 * Calling init again replaces the stored instance.
 */
package com.lanvalio.core.preferences.base

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

@Deprecated("to be removed when DI migration is finalized")
internal object EncryptedPreferencesManager {

    lateinit var encryptedPreferences: SharedPreferences
        private set

    fun initEncryptedPreferences(
        buildFlavor: String,
        context: Context
    ) {
        val encryptedSharedPreferencesFileName = buildFlavor +
            ENCRYPTED_SHARED_PREFERENCES_FILE_NAME_SUFFIX

        val masterKey = MasterKey.Builder(context).apply {
            setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        }.build()

        encryptedPreferences = EncryptedSharedPreferences.create(
            context,
            encryptedSharedPreferencesFileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME_SUFFIX =
        "-encrypted-shared-preferences"
}
