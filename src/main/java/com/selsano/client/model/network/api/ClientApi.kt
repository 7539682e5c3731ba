/*
 * Loads the caregiver's clients and one client's care plan forms as suspend calls. It also records
 * that a care plan form was viewed, through a Call that the caller executes itself.
 */
package com.selsano.client.model.network.api

import com.selsano.core.model.caregiver.network.myclients.CareplanFormsResponse
import com.selsano.core.model.caregiver.network.myclients.Client

import kotlin.Unit

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ClientApi {

    @POST("api/mobile/caregiver/client")
    suspend fun fetchClients(): Response<List<Client>>

    /**
     * The returned Call sends nothing until execute() or enqueue() is invoked, and execute()
     * blocks the calling thread.
     */
    @POST("api/mobile/caregiver/client/{cid}/careplan/{formId}/view")
    fun recordCareplanViewBlocking(
        @Path("cid") clientId: String,
        @Path("formId") formId: String,
    ): Call<Unit>

    @GET("api/mobile/caregiver/client/{cid}/careplan")
    suspend fun fetchClientCareplans(@Path("cid") clientId: String): Response<CareplanFormsResponse>

}
