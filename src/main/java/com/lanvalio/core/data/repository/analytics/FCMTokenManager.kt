/*
 * Keeps the Firebase messaging token registered with the backend and records in preferences
 * whether the stored token has reached it. checkFCMToken and onNewToken both feed a token into
 * onToken. onToken compares it with the stored one, unregisters a replaced token, saves the new
 * one as unpersisted and sends it. sendFCMTokenToServer sets the stored flag to persisted only
 * after a successful call, so an unsent token is retried on a later check.
 */
package com.lanvalio.core.data.repository.analytics

import com.google.firebase.messaging.FirebaseMessaging
import com.selsano.core.model.data.preferences.FCMToken
import com.selsano.core.model.shared.network.auth.FCMTokenBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.features.fcm.FCMTokenPreferences
import core.common.logger.appLogger
import java.time.OffsetDateTime
import javax.inject.Inject

class FCMTokenManager @Inject constructor(
    private val networkService: NetworkService,
    private val fcmTokenPreferences: FCMTokenPreferences,
) {
    companion object {
        private const val TAG = "FCMTokenManager"
    }

    private val loginApi = networkService.create(LoginApi::class.java)

    fun getFCMToken(): FCMToken? = fcmTokenPreferences.getFCMToken()

    fun clearFCMToken() {
        fcmTokenPreferences.clearFCMToken()
    }

    fun checkFCMToken() {
        appLogger.i(TAG, "Checking FCM token")
        val storedFCMToken = fcmTokenPreferences.getFCMToken()
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onToken(storedFCMToken, token) }
            .addOnFailureListener { exception ->
                storedFCMToken?.let {
                    if (!it.persistedToServer) {
                        sendFCMTokenToServer(it)
                    }
                } ?: appLogger.e(TAG, "Unable to retrieve or generate FCM token: ${exception.message}")
            }
    }

    /** A new token that Firebase hands the app (VivMessagingService.onNewToken), sent as a looked-up one is. */
    fun onNewToken(token: String) = onToken(fcmTokenPreferences.getFCMToken(), token)

    private fun onToken(storedFCMToken: FCMToken?, token: String) {
        // A null stored token counts as changed, so the first token is saved and sent without any
        // removal call.
        val tokenChanged = storedFCMToken?.token != token
        val unpersistedStoredToken = storedFCMToken != null && !storedFCMToken.persistedToServer
        if (tokenChanged) {
            storedFCMToken?.let {
                removeFCMTokenFromServer(it.token)
            }

            val fcmToken = FCMToken(token, OffsetDateTime.now(), persistedToServer = false)
            // Saved before sending, so a failed send leaves an unpersisted token for a later check
            // to resend.
            fcmTokenPreferences.updateFCMToken(fcmToken)
            sendFCMTokenToServer(fcmToken)
        } else if (unpersistedStoredToken) {
            storedFCMToken?.let {
                sendFCMTokenToServer(it)
            }
        }
    }

    private fun sendFCMTokenToServer(fcmToken: FCMToken) {
        appLogger.i(TAG, "Sending FCM token to backend")
        val call = loginApi.sendFCMTokenToServerAsync(FCMTokenBody(fcmToken.token))
        networkService.makeNetworkRequest(call) { _, error ->
            error?.let {
                appLogger.e(TAG, "Error sending FCM token to server: ${it.message}")
                return@makeNetworkRequest
            }

            appLogger.i(TAG, "Successfully sent FCM token to server")
            // Writes a fresh FCMToken with the current time rather than keeping the original
            // timestamp.
            fcmTokenPreferences.updateFCMToken(
                FCMToken(fcmToken.token, OffsetDateTime.now(), persistedToServer = true)
            )
        }
    }

    fun removeFCMTokenFromServer(fcmToken: String) {
        appLogger.i(TAG, "Removing FCM token from backend")
        val call = loginApi.removeFCMTokenFromServerAsync(FCMTokenBody(fcmToken))
        networkService.makeNetworkRequest(call) { _, error ->
            error?.let {
                // A failed removal is only logged; nothing records it for a retry.
                appLogger.e(TAG, "Error removing FCM token from server: ${it.message}")
                return@makeNetworkRequest
            }

            appLogger.i(TAG, "Successfully removed FCM token from server")
        }
    }
}
