/*
 * Fetches the landing page content and the incomplete-task sections as two separate suspend calls.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.responses.landing.IncompleteTaskSectionsResponse
import com.selsano.client.model.network.responses.landing.LandingPageContent

import retrofit2.Response
import retrofit2.http.GET

interface LandingApi {

    /**
     * excludebooking=true is fixed into the URL and sent on every call.
     */
    @GET("api/mobile/caregiver/landing/v3?excludebooking=true")
    suspend fun getLandingData(): Response<LandingPageContent>

    @GET("api/mobile/caregiver/landing/v3/incomplete-tasks")
    suspend fun getBookingsWithIncompleteTasks(): Response<IncompleteTaskSectionsResponse>

}
