/*
 * Fetches the broadcasts addressed to the caregiver and sends a BroadcastAcknowledgement for one
 * of them by id. The acknowledgement returns only a status.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.broadcast.BroadcastAcknowledgement
import com.selsano.core.model.caregiver.network.broadcast.BroadcastResponse

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface BroadcastApi {

    @GET("api/mobile/caregiver/broadcasts")
    suspend fun getCaregiverBroadcasts(): Response<BroadcastResponse>

    /**
     * The body type is Unit, so success is read from Response.isSuccessful alone.
     */
    @PUT("api/caregiverBroadcasts/{id}/respond")
    suspend fun acknowledgeBroadcast(
        @Path("id") broadcastId: String,
        @Body body: BroadcastAcknowledgement,
    ): Response<Unit>

}
