/*
 * Keeps the auth token in the SharedPreferences passed in under auth_token, with a second key,
 * refresh_token, read as a fallback and moved over by migrateAuthTokenKey; clearAuthPreferences
 * removes both keys in a single edit.
 */
package com.lanvalio.core.preferences.features.auth

import android.content.SharedPreferences

class AuthPreferences(encryptedPreferences: SharedPreferences) {
    private val encryptedPreferences = encryptedPreferences

    companion object {
        private const val AUTH_TOKEN_KEY = "auth_token"
        private const val REFRESH_TOKEN_KEY = "refresh_token"
    }

    fun updateAuthToken(authToken: String) {
        val editor = encryptedPreferences.edit()
        editor.putString(AUTH_TOKEN_KEY, authToken)
        editor.apply()
    }

    fun getAuthToken(): String? {
        // Falls back to the value under refresh_token when auth_token is absent, so reads still
        // work before the migration has run.
        return encryptedPreferences.getString(AUTH_TOKEN_KEY, null)
            ?: encryptedPreferences.getString(REFRESH_TOKEN_KEY, null)
    }

    fun clearAuthPreferences() {
        val editor = encryptedPreferences.edit()
        editor.remove(AUTH_TOKEN_KEY)
        editor.remove(REFRESH_TOKEN_KEY)
        editor.apply()
    }

    fun migrateAuthTokenKey() {
        val existingAuthToken = encryptedPreferences.getString(AUTH_TOKEN_KEY, null)
        val existingRefreshToken = encryptedPreferences.getString(REFRESH_TOKEN_KEY, null)

        // Moves the value only when auth_token is absent; if both keys hold values, neither is
        // touched.
        if (existingRefreshToken != null && existingAuthToken == null) {
            val editor = encryptedPreferences.edit()
            editor.putString(AUTH_TOKEN_KEY, existingRefreshToken)
            editor.remove(REFRESH_TOKEN_KEY)
            editor.apply()
        }
    }
}
