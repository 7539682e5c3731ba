/*
 * Builds device-info payloads, tests the server with them and schedules them for background
 * upload. getDeviceInfoRequestBody produces the body that both checkServerConnection and
 * enqueueDeviceInfoUpdate consume. checkServerConnection sends it right away through
 * AnalyticsNetworkDataSource and turns the outcome into a ServerStatusCheckResult.
 * enqueueDeviceInfoUpdate serializes it to JSON and hands it to WorkManager. The user id for the
 * direct send comes from the stored app config.
 */
package com.lanvalio.core.data.repository.analytics

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.selsano.core.model.consts.analytics.ServerStatusCheckResult
import com.selsano.core.model.json.moshi
import com.selsano.core.model.shared.network.analytics.DeviceInfoRequestBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.SystemUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AnalyticsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkService: NetworkService,
    private val appConfigPreferences: AppConfigPreferences,
) {
    companion object {
        /**
         * Computed once, when the companion is first loaded, from Build fields, and reused for
         * every request body.
         */
        val deviceInfoString = "${Build.MANUFACTURER} ${Build.PRODUCT} (${Build.MODEL})"
        val osInfoString = "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
    }

    private val networkDatasource = AnalyticsNetworkDataSource(networkService)

    /**
     * Check the connection to the server by sending the device info, taking at least [minimumWaitTimeMillis].
     *
     * Without a user id, or on an unexpected error, a device problem is assumed.
     * In case of [SocketTimeoutException] or [UnknownHostException], a network problem is assumed.
     * In case of [HttpException] with a 5xx code, a server problem is assumed; other codes are unknown.
     */
    suspend fun checkServerConnection(requestBody: DeviceInfoRequestBody, minimumWaitTimeMillis: Long = 0L): ServerStatusCheckResult {
        val startTime = Instant.now()

        // A missing config, user configuration or user id short-circuits to DEVICE_ISSUE through
        // the elvis below, without sending any request.
        val result = appConfigPreferences.getAppConfig()?.userConfiguration?.userId?.let { userId ->
            val error = withContext(Dispatchers.Default) {
                networkDatasource.sendDeviceInfo(requestBody, userId)
            }
            when (error) {
                null ->
                    ServerStatusCheckResult.GOOD

                is HttpException ->
                    if (error.code() in 500..599) {
                        ServerStatusCheckResult.SERVER_ISSUE
                    } else {
                        ServerStatusCheckResult.UNKNOWN
                    }

                is SocketTimeoutException, is UnknownHostException ->
                    ServerStatusCheckResult.NETWORK_ISSUE

                else ->
                    ServerStatusCheckResult.DEVICE_ISSUE
            }
        } ?: ServerStatusCheckResult.DEVICE_ISSUE
        val endTime = Instant.now()
        val elapsedTime = ChronoUnit.MILLIS.between(startTime, endTime)
        // Pads the call up to the minimum: with a 1000 ms minimum and 300 ms elapsed, it waits 700
        // ms. A zero or negative remainder makes delay return at once.
        val remainingTime = minimumWaitTimeMillis - elapsedTime
        delay(remainingTime)
        return result
    }

    fun enqueueDeviceInfoUpdate(deviceInfoRequestBody: DeviceInfoRequestBody) {
        val workManager = WorkManager.getInstance(context)

        // The work waits until a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // WorkManager Data holds only primitive values and strings, so the body is passed as a
        // JSON string under the device_info key.
        val inputDataJson = moshi.adapter(DeviceInfoRequestBody::class.java).toJson(deviceInfoRequestBody)
        val data = workDataOf("device_info" to inputDataJson)

        val deviceInfoSyncWorker: OneTimeWorkRequest = OneTimeWorkRequestBuilder<LanguageSyncWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(LanguageSyncWorker.TAG)
            .addTag("nonEssentialSync")
            .build()

        // Unique work under the worker's TAG with REPLACE: enqueuing again cancels a pending or
        // running request, and only the newest body is kept.
        workManager.beginUniqueWork(
            LanguageSyncWorker.TAG,
            ExistingWorkPolicy.REPLACE,
            deviceInfoSyncWorker
        ).enqueue()
    }

    /**
     * notificationsEnabled reflects only the channel passed in, not notifications as a whole.
     */
    fun getDeviceInfoRequestBody(notificationChannelId: Int): DeviceInfoRequestBody {
        val systemUtils = SystemUtils(context)
        val notificationsEnabled = systemUtils.isNotificationChannelEnabled(notificationChannelId)
        val language = LocalePreferences.getDefaultAppLocale().language

        return DeviceInfoRequestBody(
            type = "android",
            deviceName = deviceInfoString,
            deviceOs = osInfoString,
            version = "3.34.0",
            notificationsEnabled = notificationsEnabled,
            language = language
        )
    }
}
