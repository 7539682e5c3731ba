/*
 * Implements SyncManager using WorkManager and the notification manager, bound to the application
 * context. syncWorkIsInProgress takes one snapshot of the work matching the query from
 * SyncQueryBuilder. createSyncingNotification and removeSyncingNotification share
 * SYNC_NOTIFICATION_ID. Because of that, cancel clears exactly the notification posted earlier,
 * and creating it again replaces it instead of adding a second one.
 */
package com.selsano.client.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.auth.AuthActivity
import com.lanvalio.core.data.repository.sync.SyncManager
import com.lanvalio.core.data.util.SyncQueryBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SyncManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SyncManager {

    override suspend fun syncWorkIsInProgress(): Boolean {
        val workManager = WorkManager.getInstance(context)
        val workQuery = SyncQueryBuilder.buildActiveSyncWorkQuery()
        // first() suspends until the flow emits once, then stops collecting, so later changes are
        // not seen. An empty list means no work matched.
        val syncWorkInfos: List<WorkInfo> = workManager.getWorkInfosFlow(workQuery).first()
        return syncWorkInfos.isNotEmpty()
    }

    override fun createSyncingNotification() {
        val channelId = context.getString(R.string.default_notification_channel_id)

        val title = context.getString(R.string.sync_pending_notification_title)
        val content = context.getString(R.string.sync_pending_notification_message)

        val intent = Intent(context, AuthActivity::class.java)

        // NEW_TASK with CLEAR_TASK makes a tap start AuthActivity in a fresh task, finishing any
        // activities already in it.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)

        //@formatter:off
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        //@formatter:on

        val notification = NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(com.selsano.client.R.drawable.ic_viv_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        NotificationManagerCompat.from(context).notify(
            SYNC_NOTIFICATION_ID,
            notification
        )
    }

    override fun removeSyncingNotification() {
        NotificationManagerCompat.from(context).cancel(SYNC_NOTIFICATION_ID)
    }

    companion object {
        private const val SYNC_NOTIFICATION_ID = 12012021
    }

}
