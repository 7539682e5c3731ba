/*
 * Receives Firebase push messages and turns each one into either a location-tracking command or a
 * system notification that opens VivActivity, and passes refreshed push tokens on to
 * FCMTokenManager. onMessageReceived logs the message and hands it to exactly one handler, chosen
 * by the first routing key found in its data map in a fixed priority order. Each handler builds a
 * routing intent that carries the relevant id as an extra (or a URI for deep links) and sends it,
 * with a title and body, to sendOneOffNotification or sendNotification. Those wrap the intent in a
 * PendingIntent and post it under a notification id. One-off notifications get a clock-derived id,
 * while chat notifications reuse one id per chat, so a later message in the same chat replaces the
 * earlier one.
 */
package com.selsano.client

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selsano.client.interactor.LocationInteractor
import com.selsano.client.ui.VivActivity
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.analytics.FCMTokenManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class VivMessagingService : Hilt_VivMessagingService() {
    companion object {
        private const val TAG = "VivMessagingService"
        /**
         * These strings are both the keys read from the push data map and the extra names put on
         * the routing intent, so VivActivity receives each value under the key it arrived with.
         */
        const val bookingIdKey = "bid"
        const val chatIdKey = "rid"
        const val jobIdKey = "jobId"
        const val titleKey = "title"
        const val clientIdKey = "clientId"
        const val jobOfferIdKey = "offerJobId"
        const val linkKey = "link"
        const val timesheetIdKey = "paystubId"
        const val articleIdKey = "kcArticleId"
        const val formIdKey = "formid"
        const val DEEPLINKING_URL = "url"
    }

    @Inject
    lateinit var fcmTokenManager: FCMTokenManager

    /** Firebase hands the app a new push token: the server gets it now, not at the next unlock. */
    override fun onNewToken(token: String) = fcmTokenManager.onNewToken(token)

    /**
     * typeKey is read only for booking pushes and selects start tracking, stop tracking, or a
     * plain notification.
     */
    private val typeKey = "type"
    private val trackingStartValue = "startTrackingForBooking"
    private val trackingStopValue = "stopTrackingForBooking"

    /**
     * The stop time is parsed as an ISO offset date-time, for example "2030-01-01T10:00:00+01:00",
     * and the two coordinates are parsed as doubles.
     */
    private val stopTrackingTimeKey = "stopTrackingDateTime"
    private val bookingLatKey = "bookingLat"
    private val bookingLongKey = "bookingLng"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG, "From: ${remoteMessage.from}")
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.i(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.i(TAG, "Message notification body: ${it.body}")
        }

        // Analyze message contents to determine action, if any
        when {
            remoteMessage.data.containsKey(bookingIdKey) -> bookingNotification(remoteMessage)
            remoteMessage.data.containsKey(chatIdKey) -> chatNotification(remoteMessage)
            remoteMessage.data.containsKey(jobIdKey) -> jobNotification(remoteMessage)
            remoteMessage.data.containsKey(jobOfferIdKey) -> jobOfferNotification(
                remoteMessage
            )
            remoteMessage.data.containsKey(clientIdKey) -> careplanNotification(
                remoteMessage
            )
            remoteMessage.data.containsKey(timesheetIdKey) -> timesheetNotification(
                remoteMessage
            )
            remoteMessage.data.containsKey(articleIdKey) -> articleNotification(
                remoteMessage
            )
            remoteMessage.data.containsKey(formIdKey) -> formNotification(remoteMessage)
            remoteMessage.data.containsKey(DEEPLINKING_URL) -> deeplinkingNotification(remoteMessage)
            else -> fallbackNotification(remoteMessage)
        }
    }

    /**
     * Used when no routing key is present: it shows the push's own title and body with no extras,
     * so tapping just opens VivActivity.
     */
    private fun fallbackNotification(remoteMessage: RemoteMessage) {
        sendOneOffNotification(
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            createRoutingIntent()
        )
    }

    private fun deeplinkingNotification(remoteMessage: RemoteMessage) {
        val url = remoteMessage.data[DEEPLINKING_URL]
        // Without a url there is nothing to route to, so no notification is posted at all.
        url ?: run {
            Log.e(
                TAG,
                "Failed to parse deep-linking notification: received null url in data. Message Id: ${remoteMessage.messageId}"
            )
            return
        }

        // A missing notification payload is only logged; the notification is still posted with no
        // title and the default message text.
        val notification = remoteMessage.notification ?: run {
            Log.w(
                TAG,
                "Received null notification data. Message Id: ${remoteMessage.messageId}"
            )
            null
        }
        val intent = createRoutingIntent().apply {
            // The deep link goes in the intent's data URI rather than in an extra.
            data = Uri.parse(url)
        }
        sendOneOffNotification(
            notification?.title,
            notification?.body,
            intent
        )
    }

    private fun bookingNotification(remoteMessage: RemoteMessage) {
        when (remoteMessage.data[typeKey]) {
            trackingStartValue -> {
                // If the stop time is missing or cannot be parsed, the not-null assertion or the
                // parser throws, and the catch uses the current time instead, so this value is
                // never null in practice.
                val stopLocationTrackingDateTime: Date? = try {
                    Date.from(
                        OffsetDateTime.parse(remoteMessage.data[stopTrackingTimeKey]!!)
                            .toInstant()
                    )
                } catch (e: Exception) {
                    Date.from(Instant.now())
                }
                val bookingLat = remoteMessage.data[bookingLatKey]?.toDoubleOrNull()
                val bookingLong = remoteMessage.data[bookingLongKey]?.toDoubleOrNull()
                val bookingId = remoteMessage.data[bookingIdKey]

                // All four values must be present. Otherwise the push is dropped with no
                // notification and no log.
                if (stopLocationTrackingDateTime != null && bookingLat != null && bookingLong != null && bookingId != null) {
                    Log.i(TAG, "Push received; starting location tracking")
                    LocationInteractor().startLocationFeaturesForBooking(
                        applicationContext,
                        bookingId,
                        bookingLat,
                        bookingLong,
                        stopLocationTrackingDateTime
                    )
                }


            }
            // A stop push needs no booking data, only the type value.
            trackingStopValue -> {
                Log.i(TAG, "Push received, stopping location tracking")
                LocationInteractor().stopLocationFeatures(applicationContext)
            }
            // A booking push with an unknown type shows nothing; only untyped ones notify.
            else -> if (!remoteMessage.data.containsKey(typeKey)) {
                sendOneOffNotification(
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    createRoutingIntent().apply {
                        putExtra(bookingIdKey, remoteMessage.data[bookingIdKey])
                    })
            }
        }
    }

    private fun chatNotification(remoteMessage: RemoteMessage) {
        val title =
            remoteMessage.notification?.title ?: getString(R.string.notification_title_chat_message)
        val chatId = remoteMessage.data[chatIdKey]
        // Hashing the chat id gives every message in the same chat the same notification id, so
        // each new message replaces the previous notification instead of stacking. A missing chat
        // id maps to 0.
        val id = chatId?.hashCode() ?: 0
        val intent = createRoutingIntent().apply {
            putExtra(chatIdKey, chatId)
            putExtra(titleKey, remoteMessage.data[titleKey])
        }

        // sendBroadcastSync delivers to registered in-app receivers before it returns, so open
        // screens are told of the new message before the system notification is posted.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcastSync(Intent("NEW_CHAT_MESSAGE"))
        // The body is passed as null, so the chat notification always shows the default message
        // text rather than the push body.
        sendNotification(id, title, null, intent)
    }

    private fun jobNotification(remoteMessage: RemoteMessage) {
        // Job, job offer, timesheet and article pushes pass a null message, so their body is
        // always the default string. Care plan and form pushes keep the push body.
        val title = remoteMessage.notification?.title ?: getString(R.string.notification_title_job)
        val jobId = remoteMessage.data[jobIdKey]
        val intent = createRoutingIntent().apply {
            putExtra(jobIdKey, jobId)
        }
        sendOneOffNotification(title, null, intent)
    }

    private fun jobOfferNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title
            ?: getString(R.string.notification_title_job_offer)
        val jobOfferId = remoteMessage.data[jobOfferIdKey]
        val link = remoteMessage.data[linkKey]
        val intent = createRoutingIntent().apply {
            putExtra(jobOfferIdKey, jobOfferId)
            putExtra(linkKey, link)
        }
        sendOneOffNotification(title, null, intent)
    }

    private fun careplanNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title
            ?: getString(R.string.notification_title_careplan_update)
        val message = remoteMessage.notification?.body
        val clientId = remoteMessage.data[clientIdKey]
        val intent = createRoutingIntent().apply {
            putExtra(clientIdKey, clientId)
        }
        sendOneOffNotification(title, message, intent)
    }

    private fun timesheetNotification(remoteMessage: RemoteMessage) {
        val title =
            remoteMessage.notification?.title ?: getString(R.string.notification_title_paystub)
        val timesheetId = remoteMessage.data[timesheetIdKey]
        val intent = createRoutingIntent().apply {
            putExtra(timesheetIdKey, timesheetId)
        }
        sendOneOffNotification(title, null, intent)
    }

    private fun articleNotification(remoteMessage: RemoteMessage) {
        val title =
            remoteMessage.notification?.title ?: getString(R.string.notification_title_article)
        val articleId = remoteMessage.data[articleIdKey]
        val intent = createRoutingIntent().apply {
            putExtra(articleIdKey, articleId)
        }
        sendOneOffNotification(title, null, intent)
    }

    private fun formNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: getString(R.string.notification_title_form)
        val message = remoteMessage.notification?.body
        val formId = remoteMessage.data[formIdKey]
        val intent = createRoutingIntent().apply {
            putExtra(formIdKey, formId)
        }
        sendOneOffNotification(title, message, intent)
    }

    private fun createRoutingIntent(): Intent {
        val intent = Intent(this, VivActivity::class.java)
        // With CLEAR_TOP, if VivActivity is already in the task, any activities above it are
        // closed and it receives the new intent rather than another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    private fun sendOneOffNotification(title: String?, message: String?, intent: Intent) {
        // The millisecond clock is truncated to Int, so pushes at different milliseconds get
        // different ids and show as separate notifications. Two in the same millisecond would
        // share an id, and the later one would replace the earlier.
        val id = System.currentTimeMillis().toInt()
        sendNotification(id, title, message, intent)
    }

    private fun sendNotification(
        id: Int,
        title: String?,
        message: String?,
        intent: Intent
    ) {
        // The notification id doubles as the request code, so each notification keeps its own
        // PendingIntent and extras. Reusing an id (as chat does) with UPDATE_CURRENT swaps in the
        // newest extras, and ONE_SHOT makes the intent usable only once.
        val pendingIntent = PendingIntent.getActivity(
            this, id /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(com.selsano.client.mpluscare.R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A null message falls back to the default string. A null title is passed through, and the
        // notification then shows no title line.
        val messageStr = message ?: getString(R.string.notification_message_default)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_viv_notification)
            .setContentTitle(title)
            .setContentText(messageStr)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageStr))
            .setColor(ContextCompat.getColor(this, com.selsano.client.mpluscare.R.color.maven_blue))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Posting with the same id as an existing notification updates it in place rather than
        // adding a new one.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(id, notificationBuilder.build())
    }
}
