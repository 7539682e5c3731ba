package com.lanvalio.core.network.api

import com.selsano.core.model.shared.network.location.geofence.GeofenceData

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Because the result is wrapped in Response, an HTTP error status completes normally. Check
 * isSuccessful before treating the event as reported.
 */
interface GeofenceApi {

    /**
     * Report a geofence event for a given booking. Body contains geofence data.
     *
     * Returns a Deferred that will complete on a successful call or throw an
     * exception in the event of a failure.
     *
     * @param bid           the Booking ID
     * @param geofenceData  the geofence data for this event
     * @return              a Deferred that will complete/throw
     */
    @POST("api/geofencing/event/booking/{bid}")
    fun reportGeofenceEventAsync(
        @Path("bid") bid: String,
        @Body geofenceData: GeofenceData
    ): Deferred<Response<Unit>>

}
