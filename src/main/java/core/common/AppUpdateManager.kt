/*
 * Asks the Play update library whether an update exists and, if an immediate update is allowed,
 * starts the immediate flow through a launcher the caller supplies. A stored time of the last
 * prompt limits new prompts to one per threshold of days. An update already in progress is resumed
 * without that check. Only failure of the info query is logged here, because the flow's outcome
 * goes to the launcher's callback.
 */
package core.common

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.MainThread
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.lanvalio.core.preferences.features.AppUpdatePreferences
import core.common.logger.getAppLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class AppUpdateManager @Inject constructor(
    @ApplicationContext context: Context,
    private val appUpdatePreferences: AppUpdatePreferences
) {
    private val appUpdateManager = AppUpdateManagerFactory.create(context)

    @MainThread
    fun checkForUpdate(resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                // Both conditions must hold. The ask time is saved before launching, so a prompt
                // the user declines is still not repeated within a day.
                UPDATE_AVAILABLE -> if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && canRequestAppUpdate()) {
                    appUpdatePreferences.updateLastAppUpdateAskTime(Instant.now())
                    requestOrResumeImmediateAppUpdate(appUpdateInfo, resultLauncher)
                }
                // An immediate update that was started earlier but not finished is resumed on
                // every check, and the once-a-day limit does not apply.
                DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> requestOrResumeImmediateAppUpdate(appUpdateInfo, resultLauncher)
                else -> {}
            }
        }
        // On failure, only a log entry is written and no flow is started.
        appUpdateInfoTask.addOnFailureListener { e ->
            getAppLogger().e(TAG, "Failed to perform app update info check: ${e.message}")
        }
    }

    @MainThread
    private fun requestOrResumeImmediateAppUpdate(
        appUpdateInfo: AppUpdateInfo,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, resultLauncher, options)
    }

    @MainThread
    private fun canRequestAppUpdate(): Boolean {
        // DAYS.between counts whole 24-hour periods. A prompt 23 hours ago gives 0 and blocks a
        // new one, and 25 hours ago gives 1 and allows it. If no time is stored, the result is
        // null and the prompt is allowed.
        val daysElapsed = appUpdatePreferences.getLastAppUpdateAskTime()?.let {
            ChronoUnit.DAYS.between(it, Instant.now())
        }
        return daysElapsed == null || daysElapsed >= UPDATE_REQUEST_THRESHOLD
    }

    companion object {
        private const val TAG = "AppUpdateManager"
        const val LOG_SUCCESS = "In-app update completed successfully."
        const val LOG_FAILED = "In-app updated failed."
        const val LOG_CANCELED = "In-app update was cancelled or denied."

        /** Minimum number of days between consecutive update requests. */
        private const val UPDATE_REQUEST_THRESHOLD = 1
    }
}
