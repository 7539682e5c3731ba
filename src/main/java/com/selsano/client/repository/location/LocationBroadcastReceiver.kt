/*
 * Forwards batched location fixes from Google Play location services to the backend. onReceive
 * accepts only intents that carry ACTION_LOCATION_EVENT and a LocationResult. It converts each
 * Location into a LocationUpdate and sends the whole batch as one Locations request through the
 * injected NetworkService, logging the outcome.
 */
package com.selsano.client.repository.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.selsano.core.model.shared.network.location.LocationUpdate
import com.selsano.core.model.shared.network.location.Locations
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.LocationApi
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * Receives location results and reports them to the backend.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class LocationBroadcastReceiver : Hilt_LocationBroadcastReceiver() {

    @Inject
    lateinit var networkService: NetworkService

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects networkService during this call, so it must come before the request below.
        super.onReceive(context, intent)

        if ((intent.action == ACTION_LOCATION_EVENT) &&
            LocationResult.hasResult(intent)
        ) {
            val result = LocationResult.extractResult(intent)
            result?.let {
                val listLocations = mutableListOf<LocationUpdate>()

                // The order of the result is kept, so three fixes become one request carrying
                // three updates, and an empty locations list still sends a request with zero
                // updates.
                for (location in it.locations) {
                    listLocations.add(
                        LocationUpdate(
                            lat = location.latitude,
                            lng = location.longitude,
                            timestamp = Date(location.time),
                            accuracy = location.accuracy
                        )
                    )
                }

                val sendLoc = Locations(listLocations)
                val locApi = networkService.create(LocationApi::class.java)
                // The callback ignores the response and only logs success or the error, with the
                // batch size in both messages.
                networkService.makeNetworkRequest(
                    function = locApi.updateCaregiverLocationsAsync(sendLoc),
                    callback = { _, throwable ->
                        throwable?.let {
                            Log.e(TAG, "Error sending ${sendLoc.locations.size} location(s): ${it.message}")
                        } ?: Log.d(TAG, "Location broadcast receiver sent ${sendLoc.locations.size} location(s)")
                    }
                )
            }
        }
    }

    companion object {
        private const val TAG = "LocationBroadcastReceiver"
        const val ACTION_LOCATION_EVENT = "locationEvent"
    }
}
