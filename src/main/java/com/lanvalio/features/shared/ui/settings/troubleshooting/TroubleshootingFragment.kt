/*
 * Shows a troubleshooting screen of app, device, sync and location details, with the sync and
 * location sections visible only when the role navigation argument equals CAREGIVER. onViewCreated
 * fills the app and device fields from the view model right away, then asks for the map
 * asynchronously. Once the map is ready, a location permission check decides whether the
 * repository callback places a marker and zooms in or the placeholder text is shown. Two
 * WorkManager LiveData observers, tied to the view lifecycle, keep the sync queue count and last
 * sync time current while the view exists. One shared formatter renders both the sync time and the
 * location time.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.model.data.dto.troubleshooting.AppInfoDto
import com.selsano.core.model.data.dto.troubleshooting.DeviceInfoDto
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.location.LocationRepository
import com.lanvalio.core.data.util.SyncQueryBuilder
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.databinding.FragmentTroubleshootingBinding
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class TroubleshootingFragment : Hilt_TroubleshootingFragment<FragmentTroubleshootingBinding>(), OnMapReadyCallback {

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentTroubleshootingBinding
        get() = FragmentTroubleshootingBinding::inflate

    private val args: TroubleshootingFragmentArgs by navArgs()
    private val vM: TroubleshootingViewModel by viewModels()

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Built from the companion pattern "h:mm a, MMM d" in the default locale, so 14:05 on 3 March
     * prints as "2:05 PM, Mar 3".
     */
    private val troubleshootingDateFormatter =
        DateTimeFormatter.ofPattern(troubleshootingDateFormat)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show or hide views based on the role of the user
        val isCaregiver = args.userRole == UserRole.CAREGIVER.name

        // prepareAppInfo accepts a nullable context, while device info below is prepared and shown
        // only when a context exists.
        val appInfo = vM.prepareAppInfo(context)
        populateAppInfoFields(appInfo, isCaregiver)

        context?.let {
            val troubleshootingModel = vM.prepareDeviceInfo(it)
            populateDeviceFields(troubleshootingModel, isCaregiver)
        }

        // The safe cast means a missing or non-map fragment simply never triggers onMapReady, so
        // the location views keep their layout defaults.
        val mapFragment = childFragmentManager.findFragmentById(R.id.troubleshooting_map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * The location lookup waits until this point so the marker and camera calls in
     * populateLocation always have a map.
     */
    override fun onMapReady(map: GoogleMap) {
        checkLocation(map)
    }

    private fun populateAppInfoFields(appInfo: AppInfoDto, isCaregiver: Boolean) = with(binding) {
        // For non-caregivers these containers are hidden, but both observers below are still
        // registered and keep updating the hidden text.
        lastSyncTimeContainer.isVisible = isCaregiver
        syncQueueContainer.isVisible = isCaregiver

        appVersionText.text = appInfo.appVersion
        troubleshootingOrganizationText.text = appInfo.environment
        // A null permissions value falls back to the shared default string.
        troubleshootingPermissionsText.text = appInfo.permissionsGranted ?: getString(R.string.troubleshooting_default_value)

        val context = requireContext()
        val workManager = WorkManager.getInstance(context)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the text is
        // the number of matching WorkInfo entries, for example "0" when nothing is active.
        workManager.getWorkInfosLiveData(
            SyncQueryBuilder.buildActiveSyncWorkQuery()
        ).observe(viewLifecycleOwner) { workInfoList ->
            syncQueueText.text = workInfoList.size.toString()
        }

        workManager.getWorkInfosLiveData(
            SyncQueryBuilder.buildSucceededSyncWorkQuery(),
        ).observe(viewLifecycleOwner) { workInfoList ->
            // Latest end time among succeeded sync works, -1 if none recorded
            val lastEndTime = workInfoList.fold(-1L) { max, info ->
                val endTime = info.outputData.getLong("endTime", -1L)
                // Works as a running maximum: end times 1000, missing (-1) and 3000 give 3000, and
                // a list with no recorded endTime leaves -1.
                if (endTime > max) endTime else max
            }

            // When no end time is found, the previous text stays as it is rather than being
            // cleared.
            if (lastEndTime >= 0L) {
                val zoneDateTime =
                    Instant.ofEpochMilli(lastEndTime).atZone(ZoneId.systemDefault())
                val formattedDateTime = troubleshootingDateFormatter.format(zoneDateTime)
                binding.lastSyncTimeText.text = formattedDateTime
            }
        }
    }

    private fun populateDeviceFields(
        deviceInfoModel: DeviceInfoDto,
        isCaregiver: Boolean
    ) = with(binding) {
        locationContainer.isVisible = isCaregiver

        androidVersionText.text = getString(
            R.string.androidVersionMessage,
            deviceInfoModel.androidVersion,
            deviceInfoModel.androidApiLevel
        )
        // toInt truncates, so 87.9 shows as 87 percent; a null percentage shows the default
        // string.
        batteryStatus.text = deviceInfoModel.batteryPercentage?.toInt()?.let { battery ->
            getString(R.string.numberWithPercent, battery)
        } ?: getString(R.string.troubleshooting_default_value)

        powerSavingValue.text = getString(
            if (deviceInfoModel.powerSavingMode) R.string.enabled else R.string.disabled
        )

        memoryUsedText.text = getString(
            R.string.memory_usage_message,
            deviceInfoModel.memoryUsageInMB
        )

        // Below Android 12 (API S) a warning replaces the storage figures.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            remainingStorageText.text = getString(R.string.troubleshooting_storage_version_warning)
        } else {
            deviceInfoModel.remainingStorageInGB?.let { remainingStorage ->
                val color = if (remainingStorage.second - remainingStorage.first < 1.0) {
                    com.selsano.core.designsystem.R.color.red
                } else {
                    com.selsano.core.designsystem.R.color.black
                }

                remainingStorageText.text = getString(
                    R.string.storage_usage_message,
                    remainingStorage.first,
                    remainingStorage.second
                )
                remainingStorageText.let {
                    it.setTextColor(ContextCompat.getColor(it.context, color))
                }
            }
        }

        dataStatusText.text = getString(
            if (deviceInfoModel.dataStatus) R.string.enabled else R.string.disabled
        )
    }

    private fun checkLocation(map: GoogleMap) {
        val context = context
        // Only fine location counts here, so coarse-only permission or a detached fragment leads
        // to the no-location text.
        if (context != null && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            populateLocation(map)
        } else {
            showNoLocationText()
        }
    }

    private fun populateLocation(map: GoogleMap) {
        // Inside the callback an error is checked before the location, so an error always wins
        // even when a location is also present.
        locationRepository.getCurrentLocationWithCallback(

        ) { location, error ->
            if (error != null) {
                appLogger.e(TAG, "Error getting location for troubleshooting: ${error.logMessage}")
                showNoLocationText()
                return@getCurrentLocationWithCallback
            }

            // Handle a missing location reported without an error
            if (location == null) {
                appLogger.w(
                    TAG,
                    "Troubleshooting screen location check returned null location with no errors"
                )
                showNoLocationText()
                return@getCurrentLocationWithCallback
            }

            // Handle success - update UI with location
            val zoneDateTime =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneId.systemDefault())

            // Made visible again because showNoLocationText may have hidden it earlier.
            binding.locationTimeText.apply {
                isVisible = true
                text = troubleshootingDateFormatter.format(zoneDateTime)
            }

            val latLng = LatLng(location.latitude, location.longitude)
            // Five decimal places, so 52.5200066 and 13.404954 become "52.52001, 13.40495".
            binding.locationText.text = coordinatesFormat.format(latLng.latitude, latLng.longitude)
            val markerOptions = MarkerOptions()
                .position(latLng)
            // The marker is added without clearing earlier ones, so every successful callback adds
            // one more marker.
            map.addMarker(markerOptions)
            // The integer zoom 15 is converted to the float that newLatLngZoom expects.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM.toFloat()))
        }
    }

    /**
     * Hides the time as well, so a timestamp never appears next to the placeholder instead of
     * coordinates.
     */
    private fun showNoLocationText() {
        binding.locationText.let {
            it.text = it.context.getString(R.string.troubleshooting_location_default)
        }
        binding.locationTimeText.isVisible = false
    }

    /**
     * Zoom, coordinate format, date pattern and log tag shared by the methods above.
     */
    companion object {
        private const val DEFAULT_ZOOM = 15
        private const val coordinatesFormat = "%1$.5f, %2$.5f"
        private const val troubleshootingDateFormat = "h:mm a, MMM d"
        private const val TAG = "TroubleshootingFragment"
    }
}
