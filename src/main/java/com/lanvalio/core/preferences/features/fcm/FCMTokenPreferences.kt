/*
 * Saves the FCM token as Moshi JSON under one key in the SharedPreferences passed in, decodes it
 * on read and removes the key on clear; reading before any write returns null.
 */
package com.lanvalio.core.preferences.features.fcm

import android.content.SharedPreferences

import com.selsano.core.model.data.preferences.FCMToken
import com.selsano.core.model.json.getMoshi

class FCMTokenPreferences(encryptedPreferences: SharedPreferences) {
    private val encryptedPreferences = encryptedPreferences

    companion object {
        private const val FCM_TOKEN_KEY = "fcm_token"
    }

    fun updateFCMToken(fcmToken: FCMToken) {
        // Each update replaces the whole stored JSON, so no fields of an earlier token survive.
        val fcmString = getMoshi().adapter(FCMToken::class.java).toJson(fcmToken)
        val editor = encryptedPreferences.edit()
        editor.putString(FCM_TOKEN_KEY, fcmString)
        editor.apply()
    }

    fun getFCMToken(): FCMToken? {
        val fcmTokenString = encryptedPreferences.getString(FCM_TOKEN_KEY, null)
        if (fcmTokenString != null) {
            return getMoshi().adapter(FCMToken::class.java).fromJson(fcmTokenString)
        }

        return null
    }

    fun clearFCMToken() {
        val editor = encryptedPreferences.edit()
        editor.remove(FCM_TOKEN_KEY)
        editor.apply()
    }
}
