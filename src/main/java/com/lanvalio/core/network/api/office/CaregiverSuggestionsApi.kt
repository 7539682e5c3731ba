/*
 * Declares the Retrofit endpoints for a visit's caregiver suggestions: a paged suggestion list,
 * the suggestion entry for one caregiver, and a manual add of caregivers to the visit. The two
 * reads call the same path, and only their query parameters set them apart. Each call returns a
 * Retrofit Response, so a non-success HTTP status reaches the caller as a result rather than as an
 * exception.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.request.AddCaregiversManuallyRequestBody
import com.selsano.core.model.office.network.visit.CaregiverSuggestionsResponse
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CaregiverSuggestionsApi {

    /**
     * Pages by cursor with a default page size of 30. A caller that leaves the defaults in place
     * still sends skipDetailedReports=true and includeOvmNotes=true.
     */
    @GET("/api/mobile/office/visits/{id}/suggestions")
    suspend fun getCaregiverSuggestions(@Path("id") id: String,
                                        @Query("cursor") cursor: Int,
                                        @Query("skipDetailedReports") skipDetailedReports: Boolean = true,
                                        @Query("limit") limit: Int = 30,
                                        @Query("includeOvmNotes") includeOvmNotes: Boolean = true
                                        ): Response<List<CaregiverSuggestionsResponse>>

    /**
     * Names one caregiver by cgid, yet the body is still typed as a list.
     */
    @GET("/api/mobile/office/visits/{id}/suggestions")
    suspend fun getCaregiverSuggestionDetails(@Path("id") id: String,
                                              @Query("cgid") cgid: String,
                                              @Query("includeOvmNotes") includeOvmNotes: Boolean = true
    ): Response<List<CaregiverSuggestionsResponse>>

    /**
     * The value passed as jobId fills the visitId path segment. Response<Unit> means the caller
     * only checks the status.
     */
    @POST("/api/mobile/office/visits/{visitId}/add-caregivers")
    suspend fun addCaregiver(@Path("visitId") jobId: String, @Body body: AddCaregiversManuallyRequestBody
    ): Response<Unit>
}
