/*
 * Reads and replaces the caregiver's availability on the server through one URL. GET fetches the
 * current state and PUT sends an AvailabilityRequest, and both answer with the stored
 * CaregiverAvailability.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.availability.AvailabilityRequest
import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AvailabilityApi {

    @GET("api/mobile/caregiver/availability")
    fun getAvailabilityAsync(): Deferred<Response<CaregiverAvailability>>

    @PUT("api/mobile/caregiver/availability")
    fun setAvailabilityAsync(
        @Body caregiverAvailability: AvailabilityRequest
    ):Deferred<Response<CaregiverAvailability>>

}
