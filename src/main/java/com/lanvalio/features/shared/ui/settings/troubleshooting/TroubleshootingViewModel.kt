/*
 * Builds the two troubleshooting snapshots: app information (version, environment name from
 * organization preferences, granted permissions) and device information gathered through a fresh
 * TroubleshootingInteractor on each call. The view model holds no state between calls, so every
 * call re-reads current values and the two methods can be called in either order.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.ViewModel
import com.selsano.core.model.data.dto.troubleshooting.AppInfoDto
import com.selsano.core.model.data.dto.troubleshooting.DeviceInfoDto
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.features.shared.R
import javax.inject.Inject

class TroubleshootingViewModel @Inject constructor(
    private val organizationPreferences: OrganizationPreferences
) : ViewModel() {

  fun prepareAppInfo(context: Context?): AppInfoDto {
    // envName is null when no organization preferences are stored.
    val envName = organizationPreferences.getPreferences()?.envName
    val appVersion = "3.34.0"
    // Without a Context no permission is checked and permissionsGranted stays null.
    val permissionsGranted = context?.let { getPermissionsGranted(it) }

    return AppInfoDto(appVersion, envName, permissionsGranted)
  }

  fun prepareDeviceInfo(context: Context): DeviceInfoDto {
    val troubleshootingInteractor = TroubleshootingInteractor()
    val os = Build.VERSION.RELEASE
    val sdk = Build.VERSION.SDK_INT

    val battery = troubleshootingInteractor.getBattery(context)
    val isPowerSaveMode =
        context.getSystemService(PowerManager::class.java).isPowerSaveMode

    val memory = troubleshootingInteractor.getUsedAppMemorySizeInMB()
    // storage is the (used, total) pair in GiB, or null below Android 12 or when a storage service
    // is unavailable.
    val storage = troubleshootingInteractor.getUsedAndTotalStorageInGB(context)

    val isDataEnabled = troubleshootingInteractor.getIsDataEnabled(context)

    return DeviceInfoDto(
        androidVersion = os,
        androidApiLevel = sdk,
        batteryPercentage = battery,
        powerSavingMode = isPowerSaveMode,
        dataStatus = isDataEnabled,
        memoryUsageInMB = memory,
        remainingStorageInGB = storage
    )
  }

  /**
   * Builds a comma-separated, readable list of granted permissions from string resources, or the
   * "none" string when nothing is granted.
   */
  private fun getPermissionsGranted(context: Context): String {
    val permissions = mutableListOf<Int>()

    if (context.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      permissions.add(R.string.troubleshooting_permissions_fine_location)
    }

    // The notification permission exists only from Android 13, so on older versions it is never
    // listed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      permissions.add(R.string.troubleshooting_permissions_push_notifications)
    }

    return if (permissions.isEmpty()) {
      context.getString(R.string.troubleshooting_permissions_none)
    } else {
      var stringResult = ""
      // A separator follows every entry but the last: with both permissions granted the result is
      // the fine-location text, ", ", then the push-notification text.
      permissions.forEachIndexed { index, permission ->
        stringResult += context.getString(permission)

        if (index != permissions.lastIndex) {
          stringResult += ", "
        }
      }

      stringResult
    }
  }
}
