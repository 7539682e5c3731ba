/*
 * Drives the offline-mode tag from WorkManager: it is visible while any work matches the
 * active-sync query and GONE when none does.
 */
package com.selsano.client.ui.booking

import android.view.View
import androidx.work.WorkManager
import com.lanvalio.core.data.util.SyncQueryBuilder

internal suspend fun BookingDetailsFragment.collectOfflineMode() {
    // Returns without collecting when the fragment has no context.
    val ctx = context ?: return
    WorkManager.getInstance(ctx)
        .getWorkInfosFlow(SyncQueryBuilder.buildActiveSyncWorkQuery())
        .collect { workInfos ->
            // The tag is shown while sync work is still pending
            val isOffline = workInfos.isNotEmpty()
            binding.bookingOfflineModeTag.visibility = if (isOffline) View.VISIBLE else View.GONE
        }
}
