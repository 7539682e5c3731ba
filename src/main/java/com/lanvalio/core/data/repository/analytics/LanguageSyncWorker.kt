/*
 * A WorkManager job that uploads a device-info payload for the current user through the login API.
 * doWork reads the user id from AppUserConfigRepository and a JSON string from the work input
 * under DEVICE_INFO. It parses the string with Moshi and passes both values to sendDeviceInfo,
 * which awaits the HTTP call and maps its outcome to a work result. A missing user id, a missing
 * input string or a parse that yields null each ends in Result.failure, so WorkManager does not
 * retry the job. The worker is built by Dagger assisted injection, so only the context and
 * parameters come from WorkManager.
 */
package com.lanvalio.core.data.repository.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selsano.core.model.json.moshi
import com.selsano.core.model.shared.network.analytics.DeviceInfoRequestBody
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import core.common.logger.appLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LanguageSyncWorker
    @AssistedInject
    constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val networkService: NetworkService,
        private val appUserConfigRepository: AppUserConfigRepository,
    ) : CoroutineWorker(appContext, workerParams) {
        override suspend fun doWork(): ListenableWorker.Result {
            val userId = appUserConfigRepository.userConfig?.userId
            if (userId == null) {
                appLogger.e(TAG, "User Id is null.")
                return Result.failure()
            }
            // The safe cast means a non-string entry is treated the same as a missing one.
            val deviceInfo = inputData.keyValueMap[DEVICE_INFO] as? String
            val deviceInfoRequestBody =
                deviceInfo?.let {
                    // If fromJson returns null, the check below catches it and fails the work.
                    moshi.adapter(DeviceInfoRequestBody::class.java).fromJson(deviceInfo)
                }

            if (deviceInfoRequestBody == null) {
                appLogger.e(TAG, "Device info is missing.")
                return Result.failure()
            }
            return sendDeviceInfo(networkService, userId, deviceInfoRequestBody)
        }

        companion object {
            const val DEVICE_INFO = "device_info"
            val TAG = LanguageSyncWorker::class.java.simpleName
        }

        private suspend fun sendDeviceInfo(
            networkService: NetworkService,
            userId: String,
            deviceInfoRequestBody: DeviceInfoRequestBody,
        ): ListenableWorker.Result {
            // await suspends until the response arrives. Only a successful status (2xx) returns
            // success. Any other status logs the code and request URL and fails the work without a
            // retry.
            networkService.create(LoginApi::class.java).sendDeviceInfoAsync(userId, deviceInfoRequestBody).await().apply {
                if (isSuccessful) {
                    appLogger.i(TAG, "Successfully sent device info")
                    return Result.success()
                }
                appLogger.e(TAG, "Unable to send sync info, call failed. code: ${code()} ${raw().request.url} ")
                return Result.failure()
            }
        }
    }
