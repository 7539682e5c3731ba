/*
 * Fetches a caregiver's pay stubs as raw bodies, both as a summary list and as one stub's HTML. It
 * also posts a vacation request that returns only a status.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.VacationRequestBody

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MiscApi {

    /**
     * The minimal=true query is fixed in the URL. The body stays unparsed, so the caller reads and
     * closes it.
     */
    @GET("api/caregiverPaystubs/{cgId}?minimal=true")
    suspend fun getTimesheets(@Path("cgId") cgId: String): Response<ResponseBody>

    @GET("api/caregivers/paystub/html/{cgId}/{paystubId}")
    suspend fun getTimesheet(
        @Path("cgId") cgId: String,
        @Path("paystubId") paystubId: String,
    ): Response<ResponseBody>

    @POST("api/vacationRequests/app")
    suspend fun sendVacationRequest(@Body body: VacationRequestBody): Response<Unit>


}
