package com.lanvalio.core.network.api

import com.selsano.core.model.shared.network.location.CoordinateBody
import com.selsano.core.model.shared.network.location.Locations

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Both calls return Response, so an error status arrives as a completed Deferred rather than an
 * exception, and callers must check isSuccessful. Only transport failures throw.
 */
interface LocationApi {

    /**
     * Send current device locations to server.
     *
     * Returns a Deferred that will complete on a successful call or throw an
     * exception in the event of failure.
     *
     * @param   body   the device locations
     * @return  a successful response (no content)
     */
    @PUT("api/caregiverLocations")
    fun updateCaregiverLocationsAsync(
        @Body body: Locations
    ): Deferred<Response<Unit>>

    /**
     * Update caregiver last known location.
     *
     * Returns a Deferred that will complete on a successful call or throw an
     * exception in the event of failure.
     *
     * @param   body   the last known location
     * @return  a successful response (no content)
     */
    @POST("api/caregivers/lastKnownLocation")
    fun updateCaregiverLastKnownLocationAsync(
        @Body body: CoordinateBody
    ): Deferred<Response<Unit>>

}
