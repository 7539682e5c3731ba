package com.selsano.client.util

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.selsano.client.R
import com.selsano.client.ui.VivActivity

class DeepLinkingNotificationGeneratorTest {
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if VivActivity is already in the task, the activities above it
     * are finished instead of a new copy being stacked on top. Callers add the URI afterwards.
     */
    private fun createRoutingIntent(context: Context): Intent {
        //@formatter:off
        return Intent(context, VivActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        //@formatter:on
    }

    /**
     * Posting with an ID that is already showing replaces that notification. Distinct values keep
     * the two links apart.
     */
    private object NotificationIDs {
        const val HAS_OVM = 3
        const val HAS_PTO = 2
    }

    fun createAnOvmDeeplinkNotification(context: Context) {
        val url = Uri.parse("viv://mobile/caregiver/ovm/visit/66da054aaab46401a4c8e931")

        val intent = createRoutingIntent(context).apply {
            data = url
        }

        // FLAG_ONE_SHOT lets the PendingIntent fire only once. FLAG_IMMUTABLE stops the sender
        // from filling in or changing the intent, including its URI.
        val pendingIntentFlag =
            (PendingIntent.FLAG_ONE_SHOT
                    or PendingIntent.FLAG_IMMUTABLE)

        // deeplinkForPTO also uses request code 0. The two PendingIntents still differ because
        // intent matching compares the data URI.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlag)

        val notification = NotificationCompat.Builder(
            context,
            context.getString(com.selsano.client.mpluscare.R.string.default_notification_channel_id)
        )
            .setContentTitle("Android Deeplinking")
            .setContentText("Testing deep linking")
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.auth_error_icon)
            .setContentIntent(pendingIntent)
            .build()

        val managerCompat = NotificationManagerCompat.from(context)

        // Without the permission, the method returns and the built notification is dropped.
        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        managerCompat.notify(NotificationIDs.HAS_OVM, notification)
    }

    /**
     * Same flow as createAnOvmDeeplinkNotification, using the time-off-request URI and HAS_PTO.
     */
    fun deeplinkForPTO(context: Context) {
        val url = Uri.parse("viv://mobile/caregiver/pto/time-off-request/67cb34c978768e7ba504bf10")
        val intent =
            createRoutingIntent(context).apply {
                data = url
            }

        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                (PendingIntent.FLAG_ONE_SHOT
                        or PendingIntent.FLAG_IMMUTABLE),
            )

        val notification =
            NotificationCompat.Builder(
                context,
                context.getString(com.selsano.client.mpluscare.R.string.default_notification_channel_id),
            )
                .setContentTitle("Android Deeplinking")
                .setContentText("Testing deep linking")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.auth_error_icon)
                .setContentIntent(pendingIntent)
                .build()

        val managerCompat = NotificationManagerCompat.from(context)

        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        managerCompat.notify(NotificationIDs.HAS_PTO, notification)
    }
}
