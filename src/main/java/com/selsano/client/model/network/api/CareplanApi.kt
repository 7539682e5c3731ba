/*
 * Fetches care plan data as raw ResponseBody streams, which the caller must parse and close
 * itself.
 */
package com.selsano.client.model.network.api

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CareplanApi {

    @GET("api/clients/medicalConditionMaps")
    fun getMedicalConditionMapAsync(): Deferred<Response<ResponseBody>>

    /**
     * The fixed viewed=1 query is part of the relative URL, so it is sent on every request.
     */
    @GET("api/careplans/mobile/client/{cid}?viewed=1")
    fun getCareplanAsync(@Path("cid") clientId: String): Deferred<Response<ResponseBody>>

    /**
     * skip and lim page through the feed. For example, getChart(id, 20) sends skip=20&lim=10.
     */
    @POST("api/clientFeeds/daily/client/{cid}")
    suspend fun getChart(
        @Path("cid") clientId: String,
        @Query("skip") skip: Int,
        @Query("lim") limit: Int = 10,
    ): Response<ResponseBody>

}
