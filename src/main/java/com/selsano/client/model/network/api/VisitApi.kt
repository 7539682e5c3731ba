/*
 * Searches open visits through two endpoint versions that take the same VisitRangeRequest. It also
 * fetches one visit by job id and posts an OpenVisitReply.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.visits.OpenVisitReply
import com.selsano.client.model.network.requests.visits.VisitRangeRequest
import com.selsano.client.model.network.responses.visits.Visit

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VisitApi {

    @POST("api/mobile/caregiver/openVisits/search/v1")
    suspend fun getOpenVisitsV1(@Body request: VisitRangeRequest): Response<List<Visit>>

    @POST("api/mobile/caregiver/openVisits/v2/search")
    suspend fun getOpenVisitsV2(@Body request: VisitRangeRequest): Response<List<Visit>>

    /**
     * jobId is nullable in the signature, but Retrofit refuses a null path value and throws when
     * it builds the request.
     */
    @GET("api/mobile/caregiver/openVisits/v2/job/{jobId}")
    suspend fun getVisit(@Path("jobId") jobId: String?): Response<Visit>

    @POST("api/jobs/app/respond")
    suspend fun respondToOpenVisit(@Body body: OpenVisitReply): Response<Unit>

}
