/*
 * Reads device diagnostics on demand: battery percentage, the app's heap usage, storage use summed
 * across volumes, and mobile data status. The methods keep no state between calls, and those that
 * query system services take a Context, so they can be called in any order.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.storage.StorageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import core.common.logger.appLogger

class TroubleshootingInteractor {

    companion object {
        private const val GB_VALUE = 1024.0 * 1024 * 1024
        private const val TAG = "TroubleshootingInteractor"
    }

    fun getBattery(context: Context): Int? {
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing, or null when none is available.
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            context.registerReceiver(null, ifilter)
        }
        return batteryStatus?.let {
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // Level over scale, turned into a percentage: level 45 with scale 100 gives 0.45, then
            // 45.
            level / scale.toFloat()
        }?.let {
            (it * 100).toInt()
        }
    }

    fun getUsedAppMemorySizeInMB(): Long {
        val usedBytes = try {
            val runtime = Runtime.getRuntime()
            val freeSize = runtime.freeMemory()
            // Used heap is the runtime's currently allocated total minus its free part, not the
            // maximum the heap could grow to.
            val usedSize = runtime.totalMemory() - freeSize

            (usedSize)
        } catch (e: Exception) {
            appLogger.e(TAG, "Failed to get storage information, ${e.message}")
            -1L
        }
        // Bytes to MiB by integer division: 52,428,800 bytes gives 50, and anything under 1 MiB
        // gives 0.
        return usedBytes / 1048576
    }

    fun getUsedAndTotalStorageInGB(context: Context): Pair<Double, Double>? {
        // Returns null below Android 12 or when either storage service is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null

        val storageManager = context.getSystemService(StorageManager::class.java) ?: return null
        val storageStatsManager =
            context.getSystemService(StorageStatsManager::class.java) ?: return null
        var totalBytes = 0L
        var availableBytes = 0L

        for (volume in storageManager.storageVolumes) {
            // Volumes without a storage UUID are skipped, so they add to neither sum.
            val uuid = volume.storageUuid ?: continue
            availableBytes += storageStatsManager.getFreeBytes(uuid)
            totalBytes += storageStatsManager.getTotalBytes(uuid)
        }

        val totalStorage = totalBytes / GB_VALUE
        // Used is total minus free, both in GiB: 128 GiB total with 32 GiB free gives Pair(96.0,
        // 128.0).
        val usedStorage = totalStorage - (availableBytes / GB_VALUE)

        return Pair(usedStorage, totalStorage)
    }

    fun getIsDataEnabled(context: Context): Boolean {
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)

        val hasSim = telephonyManager.simState == TelephonyManager.SIM_STATE_READY
        // Reads the "mobile_data" global setting, and the default of 1 makes an absent entry count
        // as enabled.
        val isEnabled = Settings.Global.getInt(
            context.contentResolver,
            "mobile_data",
            1
        ) == 1

        // True only when the SIM is ready and the setting is on.
        return hasSim && isEnabled
    }
}
