/*
 * Fetches a client's info record by client id, as a suspend call returning the raw Response.
 */
package com.lanvalio.core.network.api

import com.selsano.core.model.shared.network.ClientInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ClientInfoApi {

    @GET("api/mobile/caregiver/client/{cid}/info")
    suspend fun getClientInfo(
        @Path("cid") clientId: String
    ): Response<ClientInfo>

}
