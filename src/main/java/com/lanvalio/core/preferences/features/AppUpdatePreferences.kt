/*
 * Persists the last time the user was asked about an app update, storing epoch milliseconds under
 * one key in the SharedPreferences passed in, and reads it back as an Instant.
 */
package com.lanvalio.core.preferences.features

import android.content.SharedPreferences

import java.time.Instant

class AppUpdatePreferences(unencryptedPreferences: SharedPreferences) {
    private val unencryptedPreferences = unencryptedPreferences

    companion object {
        private const val LAST_APP_UPDATE_ASK_TIME_KEY = "LAST_APP_UPDATE_ASK_TIME"
    }

    fun updateLastAppUpdateAskTime(time: Instant) {
        val editor = unencryptedPreferences.edit()
        editor.putLong(LAST_APP_UPDATE_ASK_TIME_KEY, time.toEpochMilli())
        editor.apply()
    }

    fun getLastAppUpdateAskTime(): Instant? {
        val preferenceValue = unencryptedPreferences.getLong(LAST_APP_UPDATE_ASK_TIME_KEY, 0)
        // Zero is also the default for a missing key, so a stored Instant.EPOCH reads back as null
        // too.
        if (preferenceValue == 0L) {
            return null
        }
        return Instant.ofEpochMilli(preferenceValue)
    }
}
