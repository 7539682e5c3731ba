/*
 * Starts and stops background tracking for a booking: periodic high-accuracy location updates and
 * a circular geofence around the booking coordinates, both delivered as broadcasts to receivers
 * through PendingIntents and both limited to the time left until the stop time. Stopping rebuilds
 * equal PendingIntents so location services can match and remove what was registered. Separately,
 * isWithinBookingGeofence takes one current fix and reports through a callback whether it lies
 * within the booking's check-in/out radius of any of its addresses.
 */
package com.selsano.client.interactor

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.selsano.client.repository.location.GeofenceBroadcastReceiver
import com.selsano.client.repository.location.LocationBroadcastReceiver
import com.selsano.core.model.caregiver.network.booking.Booking
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.data.repository.location.LocationRepository
import java.time.OffsetDateTime
import java.util.Date

@Deprecated("Start using LocationRepository instead.")
class LocationInteractor {

    companion object {
        private const val TAG = "LocationInteractor"
        const val UPDATE_INTERVAL_MILLIS = 60_000L // 1 minute
        /**
         * Fixes are requested every 60,000 ms, and the 900,000 ms max delay lets the system batch
         * up to 15 of them into one delivery.
         */
        const val MAX_WAIT_TIME_MILLIS = UPDATE_INTERVAL_MILLIS * 15 // 15 minutes
    }

    /**
     * Settings for the single current-location lookup done in isWithinBookingGeofence.
     */
    private val currentLocationRequest: CurrentLocationRequest = LocationRepository.currentLocationRequest

    fun startLocationFeaturesForBooking(context: Context, bookingId: String, latitude: Double, longitude: Double, stopTrackingTime: Date) {
        // Current time in milliseconds since epoch
        val currentTimeMillis = OffsetDateTime.now().toInstant().toEpochMilli()

        // Compute duration remaining in milliseconds
        val durationMillis = stopTrackingTime.time - currentTimeMillis

        // A stop time now or already past registers nothing; only an error is logged.
        if (durationMillis <= 0) {
            Log.e(TAG, "Expiration time has already passed for this booking")
            return
        }

        // Example: a stop time two hours ahead gives 7,200,000 ms, used as both the update
        // duration and the geofence expiration, so both end at the stop time.
        setupLocationUpdates(context, durationMillis)
        setupGeofence(context, bookingId, latitude, longitude, durationMillis)
    }

    fun stopLocationFeatures(context: Context) {
        removeLocationUpdates(context)
        removeGeofences(context)
    }

    private fun setupLocationUpdates(context: Context, durationInMillis: Long) {
        // Without fine location permission this returns quietly, with no signal to the caller.
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = LocationRequest.Builder(UPDATE_INTERVAL_MILLIS)
            .apply {
                setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                setDurationMillis(durationInMillis)
                setMaxUpdateDelayMillis(MAX_WAIT_TIME_MILLIS)
            }.build()

        // Delivery through a broadcast PendingIntent does not depend on this object staying alive;
        // it runs until the duration ends or removeLocationUpdates is called.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, getLocationPendingIntent(context)
        )
    }

    private fun removeLocationUpdates(context: Context) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Removal works because getLocationPendingIntent builds an equal intent (same receiver,
        // action and request code 0), which the system treats as the PendingIntent that was
        // registered.
        fusedLocationClient.removeLocationUpdates(getLocationPendingIntent(context))
    }

    private fun getLocationPendingIntent(context: Context): PendingIntent {
        // See LocationBroadcastReceiver for listener implementation
        val intent = Intent(context, LocationBroadcastReceiver::class.java)
        intent.action = "locationEvent"
        // Android 12 and later require an explicit mutability flag; mutable lets location services
        // add their results to the intent, and FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent instead of making another.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    @SuppressLint("MissingPermission")
    private fun setupGeofence(
        context: Context,
        bookingId: String,
        latitude: Double,
        longitude: Double,
        durationInMillis: Long,
        radius: Float = 500f
    ) {
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return

        val geofencingClient = LocationServices.getGeofencingClient(context)
        // The fence is a circle of 500 meters by default; the booking id is its request id, so a
        // second call for the same booking replaces the earlier fence.
        val geofence = Geofence.Builder()
            .setRequestId(bookingId)
            .setCircularRegion(latitude, longitude, radius)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .setExpirationDuration(durationInMillis)
            .build()

        // INITIAL_TRIGGER_ENTER fires an enter event right away if the device is already inside
        // the circle when the fence is added.
        val geofencingRequest = GeofencingRequest.Builder()
            .addGeofence(geofence)
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .build()

        // See GeofenceBroadcastReceiver for listener implementation
        geofencingClient.addGeofences(geofencingRequest, getGeofencingPendingIntent(context))
    }

    private fun removeGeofences(context: Context) {
        val geofencingClient = LocationServices.getGeofencingClient(context)
        // Removes every geofence registered with this PendingIntent, not just one booking's fence.
        geofencingClient.removeGeofences(getGeofencingPendingIntent(context))
    }

    private fun getGeofencingPendingIntent(context: Context): PendingIntent {
        // See GeofenceBroadcastReceiver for geofence listener implementation
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        intent.action = "geofenceEvent"
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

        // Request code 0 matches the location intent; the different receiver class and action keep
        // the two PendingIntents apart.
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /**
     * Callback contract: checkSuccess is false only when location permission is missing; otherwise
     * it is true, location is null when no usable fix exists, and the inside flag is null when the
     * fix or the booking's addresses cannot be used.
     */
    @SuppressLint("MissingPermission")
    fun isWithinBookingGeofence(
        booking: Booking?,
        callback: (location: Location?, isWithinBookingGeofence: Boolean?, checkSuccess: Boolean) -> Unit
    ) {
        val client = LocationServices.getFusedLocationProviderClient(
            ManualDiCompatProvider.applicationContext
        )

        val bookingId = booking?.id

        // Get the device's current location
        try {
            // getCurrentLocation can throw SecurityException at once, caught below, or fail later
            // through the failure listener; both paths end in onLocationPermissionDisabled.
            val task = client.getCurrentLocation(
                currentLocationRequest, CancellationTokenSource().token
            )

            fun doWithLocation(location: Location?) {
                // The success listener can deliver a null location when no fix could be obtained.
                if (location == null) {
                    Log.e(
                        TAG,
                        "No device location found for booking (id: $bookingId) geofence check"
                    )
                    callback(null, null, true)
                    return
                }
                if (location.latitude == 0.0 || location.longitude == 0.0) {
                    // A coordinate of exactly zero is treated as an invalid device location
                    Log.e(
                        TAG,
                        "Booking (id: $bookingId) geofence check returned a device location with an exact zero: (lat: ${location.latitude}, long: ${location.longitude})"
                    )
                    callback(null, null, true)
                    return
                }

                // Combine booking.address with booking.otherCheckInOutLocations
                val addresses = listOfNotNull(booking?.address) +
                        (booking?.otherCheckInOutLocations ?: listOf())

                // Skip addresses with null coordinates
                val bookingLocations = addresses.mapNotNull { address ->
                    val bookingLatitude = address.coordinates?.getOrNull(1)
                    // Index 1 is read as latitude and index 0 as longitude; getOrNull gives null
                    // for a list that is too short instead of throwing.
                    val bookingLongitude = address.coordinates?.getOrNull(0)

                    if (bookingLatitude == null || bookingLongitude == null) null
                    else Location("").apply {
                        this.latitude = bookingLatitude
                        this.longitude = bookingLongitude
                    }
                }

                // A null booking also lands here, since its address list is empty; the fix is
                // still passed back, with a null result.
                if (booking == null || bookingLocations.isEmpty()) {
                    Log.e(
                        TAG,
                        "Booking (id: $bookingId) has no addresses or all malformed addresses during geofence check"
                    )
                    callback(location, null, true)
                    return
                }

                // Scaled by 1000 to compare with distanceTo, which returns meters: a
                // checkInOutRadius of 0.5 gives 500, so a fix 420 meters from any address counts
                // as inside.
                val radiusInMeters = booking.checkInOutRadius * 1000

                // Inside the booking geofence if any booking location is within checkInOutRadius
                val isWithinGeofence = bookingLocations
                    .map { location.distanceTo(it) }
                    .any { it <= radiusInMeters }

                callback(location, isWithinGeofence, true)
            }

            task.addOnSuccessListener { doWithLocation(it) }
            task.addOnFailureListener {
                if (it is SecurityException)
                    onLocationPermissionDisabled(it, callback)
                else {
                    Log.e(
                        TAG,
                        "Failed to get device location for booking (id: $bookingId) geofence check: ${it.localizedMessage}"
                    )
                    // Other failures still count as a finished check with no result, so
                    // checkSuccess stays true.
                    callback(null, null, true)
                }
            }
        } catch (e: SecurityException) {
            onLocationPermissionDisabled(e, callback)
        }
    }

    private fun onLocationPermissionDisabled(
        exception: Exception,
        callback: (location: Location?, isWithinBookingGeofence: Boolean?, checkSuccess: Boolean) -> Unit
    ) {
        Log.e(TAG, "Missing permissions for booking fence check: ${exception.localizedMessage}")
        callback(null, null, false)
    }
}
