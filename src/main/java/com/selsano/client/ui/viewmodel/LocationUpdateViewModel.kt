package com.selsano.client.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.location.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationUpdateViewModel @Inject constructor(
    private val locationRepository: LocationRepository

) : ViewModel() {

    // region Public Methods Region

    /**
     * Fetches the current location and stores it as the caregiver's last known location.
     */
    fun sendCgLocationUpdate() {
        // On error only a log is written. The stored location stays unchanged and no retry is
        // made.
        locationRepository.getCurrentLocationWithCallback { location, error ->
            error?.let {
                Log.e(TAG, "Error getting location for last caregiver location update: ${it.logMessage}")
            } ?: run {
                locationRepository.updateCgLocation(location = location)
            }
        }
    }

    // endregion

    // region Constants Region

    companion object {
        private const val TAG = "LocationUpdateViewModel"
    }

    // endregion
}
