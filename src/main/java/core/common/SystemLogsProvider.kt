/*
 * Builds a plain-text report of device state: battery charge, airplane mode, power-saving flags,
 * location service and permission level, and which network types are connected. Every query goes
 * through one SystemUtils instance made from the given context. getUsefulSystemLogs joins the five
 * sections in a fixed order, and each section ends in a newline.
 */
package core.common

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY
import android.os.Build

import androidx.core.location.LocationManagerCompat

class SystemLogsProvider(context: Context) {

    private val systemUtils = SystemUtils(context)

    fun getUsefulSystemLogs(): String {
        return getBatteryLevel() +
                getAirplaneModeLogs() +
                getPowerManagerLogs() +
                getLocationLogs() +
                getNetworkLogs()
    }

    /**
     * Wi-Fi and cell are checked separately, so both can appear. If neither is connected, the line
     * is just "Connected to: " followed by a newline.
     */
    private fun getNetworkLogs(): String {
        val connectivityManager = systemUtils.connectivityManager
        val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val cell = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        val builder = StringBuilder()
        builder.append("Connected to: ")
        if (wifi?.isConnected == true) builder.append(" WIFI")
        if (cell?.isConnected == true) builder.append(" Cell")
        builder.append("\n")
        return builder.toString()
    }

    /**
     * Fine permission is tested first, so a device granting both reports "Precise". trimIndent
     * strips the template's shared indentation and drops the blank first and last lines, so the
     * trailing newline is added back.
     */
    private fun getLocationLogs(): String {
        return """
            Location service enabled = ${LocationManagerCompat.isLocationEnabled(systemUtils.locationManager)}
            Location permissions status = ${
            when {
                systemUtils.isPermissionGranted(ACCESS_FINE_LOCATION) -> "Precise"
                systemUtils.isPermissionGranted(ACCESS_COARSE_LOCATION) -> "Approximate"
                else -> "Location permissions not granted."
            }
        }
        """.trimIndent() + "\n"
    }

    private fun getBatteryLevel(): String {
        return "Battery Level: ${
            systemUtils.batteryManager.getIntProperty(
                BATTERY_PROPERTY_CAPACITY
            )
        } \n"
    }

    private fun getAirplaneModeLogs(): String {
        return "Airplane mode enabled = ${systemUtils.isAirplaneModeEnabled()} \n"
    }

    private fun getPowerManagerLogs(): String {
        val powerManager = systemUtils.powerManager
        // Values that need a newer API level than the device has are reported as "unknown" and are
        // not read.
        val locationPowerSaveModeStr = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> powerManager.locationPowerSaveMode.toString()
            else -> "unknown"
        }
        val lowPowerStandbyEnabledStr = when {
            Build.VERSION.SDK_INT >= 33 -> powerManager.isLowPowerStandbyEnabled.toString()
            else -> "unknown"
        }
        return """
            Device power state info:
                power saving mode: ${powerManager.isPowerSaveMode},
                location power save mode: $locationPowerSaveModeStr,
                low power standby enabled: $lowPowerStandbyEnabledStr
        """.trimIndent() + "\n"
    }
}
