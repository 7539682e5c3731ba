/*
 * Turns geofence transition broadcasts from Google Play location services into backend reports.
 * onReceive filters by action and unpacks the GeofencingEvent. For every triggering geofence it
 * builds a GeofenceLocationEvent, a GeofenceIncident and a GeofenceData, and sendGeofenceEvent
 * posts them through the injected NetworkService. An event that carries an error is turned into a
 * localized message by getErrorString and only logged. Hilt injects networkService when
 * super.onReceive runs, so that call must come before any network use.
 */
package com.selsano.client.repository.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R
import com.selsano.core.model.shared.network.location.geofence.GeofenceData
import com.selsano.core.model.shared.network.location.geofence.GeofenceIncident
import com.selsano.core.model.shared.network.location.geofence.GeofenceLocationEvent
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.GeofenceApi
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * Hilt generates Hilt_GeofenceBroadcastReceiver as the base class, and the annotation argument
 * names the real superclass it extends.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class GeofenceBroadcastReceiver : Hilt_GeofenceBroadcastReceiver() {

    @Inject
    lateinit var networkService: NetworkService

    /**
     * Receives incoming intents.
     *
     * @param context the application context.
     * @param intent  sent by Location Services.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Field injection happens here, so network work moved above this line would read the
        // lateinit networkService before it is set and throw.
        super.onReceive(context, intent)

        if (intent.action != ACTION_GEOFENCE_EVENT) {
            // Ignore intents that are not geofence events.
            return
        }

        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // A null event ends handling silently, and the return inside let leaves onReceive itself
        // because let is inline.
        geofencingEvent?.let {

            if (geofencingEvent.hasError()) {
                // Only the message is logged, so an errored event sends nothing to the backend.
                val errorMessage = getErrorString(context, geofencingEvent.errorCode)
                Log.e(TAG, errorMessage)
                return
            }

            // Get the transition type.
            val geofenceTransition = geofencingEvent.geofenceTransition

            // Only NullPointerException is caught, logged and recorded in Crashlytics, and any
            // other exception escapes onReceive.
            try {
                // Get the geofences that were triggered. A single event can trigger multiple geofences.
                val triggeredGeofences = geofencingEvent.triggeringGeofences
                val triggeringLocation = geofencingEvent.triggeringLocation
                if (triggeredGeofences == null || triggeringLocation == null) {
                    // Nothing to report without triggered geofences and a triggering location.
                } else {
                    // Each triggered geofence gets its own network request, but all of them share
                    // one location and timestamp, so two geofences crossed at once produce two
                    // reports with identical coordinates.
                    triggeredGeofences.forEach { geofence ->
                        val geofenceId = geofence.requestId
                        val geofenceLocationEvent = GeofenceLocationEvent(
                            lat = triggeringLocation.latitude,
                            lng = triggeringLocation.longitude,
                            timestamp = Date(triggeringLocation.time),
                            activity = ""
                        )
                        // Enter maps to ZONE_ENTER and exit to ZONE_LEAVE, and any other
                        // transition, such as dwell, is still reported with an empty incident
                        // type.
                        val geofenceTransitionString = when (geofenceTransition) {
                            Geofence.GEOFENCE_TRANSITION_ENTER -> "ZONE_ENTER"
                            Geofence.GEOFENCE_TRANSITION_EXIT -> "ZONE_LEAVE"
                            else -> ""
                        }
                        // The incident timestamp is the location fix time, not the time the
                        // broadcast arrived, and the incident is always flagged as not historical.
                        val incident = GeofenceIncident(
                            incidentType = geofenceTransitionString,
                            location = geofenceLocationEvent,
                            incidentTimestamp = Date(triggeringLocation.time),
                            isHistorical = false
                        )
                        // The incident id is the geofence request id with "-1" appended, e.g.
                        // "site42" becomes "site42-1". The request id itself goes to the API as
                        // bid, not in the data.
                        val geofenceData = GeofenceData(
                            gfid = "$geofenceId-1",
                            lastLocations = null,
                            incident = incident
                        )
                        sendGeofenceEvent(bid = geofenceId, geofenceData = geofenceData)
                    }
                }
            } catch (e: NullPointerException) {
                Log.e(TAG, "Encountered null value while processing triggered geofences")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * A fresh GeofenceApi is created on each call, the response body is ignored, and the callback
     * only logs whether the request failed.
     */
    private fun sendGeofenceEvent(bid: String, geofenceData: GeofenceData) {
        val reportGeofenceEventApi = networkService.create(GeofenceApi::class.java)
        networkService.makeNetworkRequest(
            function = reportGeofenceEventApi.reportGeofenceEventAsync(bid, geofenceData),
            callback = { _, throwable ->
                throwable?.let {
                    Log.e(TAG, "Error reporting geofence event: ${it.message}")
                } ?: Log.i(TAG, "Geofence event successfully reported")
            }
        )
    }

    /**
     * The three listed GeofenceStatusCodes map to their own strings, and every other code falls
     * back to the unknown-error text.
     */
    private fun getErrorString(context: Context, errorCode: Int): String {
        val mResources: Resources = context.resources
        return when (errorCode) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> mResources.getString(R.string.geofence_not_available)
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> mResources.getString(R.string.geofence_too_many_geofences)
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> mResources.getString(R.string.geofence_too_many_pending_intents)
            else -> mResources.getString(R.string.geofence_unknown_error)
        }
    }

    companion object {
        private const val TAG = "GeofenceBroadcastReceiver"
        /**
         * Only intents whose action equals this value are handled, so whoever builds the
         * PendingIntent must set it.
         */
        const val ACTION_GEOFENCE_EVENT = "geofenceEvent"
    }
}
