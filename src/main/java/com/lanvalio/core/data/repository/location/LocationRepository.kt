/*
 * Fetches a single fresh device location from the fused location provider and reports it through a
 * callback, and separately sends a location's coordinates to the backend.
 * getCurrentLocationWithCallback gives the caller either a Location or a LocalVivError, never
 * both, and the result arrives later from the provider task's listeners. updateCgLocation builds a
 * CoordinateBody and passes the call to NetworkService, whose outcome goes only to the log, so
 * callers get no result back.
 */
package com.lanvalio.core.data.repository.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.selsano.core.model.data.wrapper.LocalVivError
import com.selsano.core.model.shared.network.location.CoordinateBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.LocationApi
import core.common.logger.appLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocationRepository @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val networkService: NetworkService,
) {
    companion object {
        private const val TAG = "LocationRepository"

        // Configuration for location requests
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).apply {
                setWaitForAccurateLocation(true)
            }.build()

        val currentLocationRequest: CurrentLocationRequest =
            CurrentLocationRequest.Builder().apply {
                // Copying the priority ties the one-shot fix to locationRequest, so changing that
                // priority changes both requests.
                setPriority(locationRequest.priority)
                // return cached locations up to 10 seconds old
                setMaxUpdateAgeMillis(10000)
            }.build()
    }

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)
    /**
     * The API proxy is created once per repository instance and reused for every update.
     */
    private val locationApi: LocationApi = networkService.create(LocationApi::class.java)

    /**
    * Gets the fresh location of the device
    */
    @SuppressLint("MissingPermission")
    fun getCurrentLocationWithCallback(callback: (Location?, LocalVivError?) -> Unit) {
        try {
            // If location permission is missing, this call throws a SecurityException, which is
            // caught below and reported through the callback instead of propagating.
            fusedLocationClient.getCurrentLocation(
                currentLocationRequest,
                CancellationTokenSource().token
            ).apply {
                addOnSuccessListener { location ->
                    if (location == null) {
                        callback(
                            null,
                            LocalVivError("Location check returned successfully with null location")
                        )
                    } else {
                        callback(location, null)
                    }
                }
                // Failures are reduced to their message text, and the exception object itself is
                // not passed on.
                addOnFailureListener { exception ->
                    callback(
                        null,
                        LocalVivError("Location check returned with exception: ${exception.message}")
                    )
                }
            }
        } catch (e: SecurityException) {
            callback(
                null,
                LocalVivError("Location check returned security exception: ${e.message}")
            )
        }
    }

    /**
     * Updates the caregiver location on the backend using the LocationApi
     */
    fun updateCgLocation(location: Location?) {
        if (location == null) {
            appLogger.e(TAG, "Location for last known caregiver location update is null")
            return
        }

        // Longitude comes before latitude in this list, so swapping them would send a different
        // point.
        val coordinates = listOf(location.longitude, location.latitude)
        val body = CoordinateBody(coordinates)
        // The response type is Unit, so only the error matters, and success or failure is only
        // logged.
        networkService.makeNetworkRequest<Unit>(
            locationApi.updateCaregiverLastKnownLocationAsync(body)
        ) { _, error ->
            if (error != null) {
                appLogger.e(TAG, "Error updating last known caregiver location: ${error.toString()}")
            } else {
                appLogger.i(TAG, "Successfully updated last known caregiver location")
            }
        }
    }
}
