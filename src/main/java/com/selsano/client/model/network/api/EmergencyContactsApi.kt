/*
 * Fetches a client's emergency contacts as a list, returned in a Deferred that the caller awaits.
 * The client id goes in the URL path.
 */
package com.selsano.client.model.network.api

import com.selsano.core.model.caregiver.network.emergency.EmergencyContactsResponseItem

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface EmergencyContactsApi {

    @GET("api/connections/client/{clientId}/emergency")
    fun fetchContactsAsync(@Path("clientId") clientId: String): Deferred<Response<List<EmergencyContactsResponseItem>>>

}
