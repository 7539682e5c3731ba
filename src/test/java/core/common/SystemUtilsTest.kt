/*
 * Checks SystemUtils.isNotificationChannelEnabled against Robolectric's NotificationManager. The
 * method takes the channel id as a string resource. It returns false when no channel exists, true
 * once the channel exists, and false when the channel exists with importance none.
 */
package core.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemUtilsTest {

    @Test
    fun notificationChannelCountsOnlyWhenItExistsAndIsNotBlocked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)
        val systemUtils = SystemUtils(context)
        // Any existing string resource can serve as the channel id, and its text is what the
        // channel is created under.
        val channelIdRes = android.R.string.ok
        val channelId = context.getString(channelIdRes)

        assertFalse(systemUtils.isNotificationChannelEnabled(channelIdRes))

        manager.createNotificationChannel(
            NotificationChannel(channelId, "n", NotificationManager.IMPORTANCE_DEFAULT)
        )
        assertTrue(systemUtils.isNotificationChannelEnabled(channelIdRes))

        // The channel is deleted and created again with IMPORTANCE_NONE, which the check reports
        // as disabled.
        manager.deleteNotificationChannel(channelId)
        manager.createNotificationChannel(
            NotificationChannel(channelId, "n", NotificationManager.IMPORTANCE_NONE)
        )
        assertFalse(systemUtils.isNotificationChannelEnabled(channelIdRes))
    }
}
