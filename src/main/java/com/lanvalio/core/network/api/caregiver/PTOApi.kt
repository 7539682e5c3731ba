/*
 * Paid time off and temporary unavailability requests for a caregiver: config, paged lists, fetch
 * by id, create, update and cancel. Both request kinds follow the same pattern under
 * /api/mobile/caregiver/pto/v1/requests. Paths start with a slash, so Retrofit resolves them from
 * the host root of the base URL, dropping any path the base URL has.
 */
package com.lanvalio.core.network.api.caregiver

import com.lanvalio.core.network.model.caregiver.pto.PTOCancelRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PTOConfigResponse
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeUpdateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityCreateRequestBody
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityUpdateRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PTOApi {

    @GET("/api/mobile/caregiver/pto/v1/config")
    suspend fun getConfig(): Response<PTOConfigResponse>

    /**
     * Offset paging: the defaults fetch the first 10 items, and the next page is skip=10,
     * limit=10. timezoneId has no default and must be passed.
     */
    @GET("/api/mobile/caregiver/pto/v1/requests/paid-time")
    suspend fun getPaidTimeRequests(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("timezoneId") timezoneId: String
    ): Response<List<PaidTimeListItem>>

    @GET("/api/mobile/caregiver/pto/v1/requests/paid-time/{id}")
    suspend fun getPaidTimeRequestById(
        @Path("id") id: String
    ): Response<PaidTimeListItem>

    /**
     * The created request comes back as a PaidTimeListItem, the same shape the list and fetch
     * calls return.
     */
    @POST("/api/mobile/caregiver/pto/v1/requests/paid-time")
    suspend fun createPaidTimeRequest(
        @Body requestBody: PaidTimeCreateRequestBody
    ): Response<PaidTimeListItem>

    /**
     * Cancel and update PUT to the same path; cancel sends a new PTOCancelRequestBody() when no
     * body is given, so the two differ only in the body sent.
     */
    @PUT("/api/mobile/caregiver/pto/v1/requests/paid-time/{id}")
    suspend fun cancelPayRequest(
        @Path("id") id: String,
        @Body requestBody: PTOCancelRequestBody = PTOCancelRequestBody()
    ): Response<PaidTimeListItem>

    @PUT("/api/mobile/caregiver/pto/v1/requests/paid-time/{id}")
    suspend fun updatePaidTimeRequest(
        @Path("id") id: String,
        @Body requestBody: PaidTimeUpdateRequestBody
    ): Response<PaidTimeListItem>

    /**
     * Paged like getPaidTimeRequests: skip 0 and limit 10 by default, with timezoneId required.
     */
    @GET("/api/mobile/caregiver/pto/v1/requests/temp-unavailability")
    suspend fun getTempUnavailabilityRequests(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("timezoneId") timezoneId: String
    ): Response<List<TempUnavailabilityListItem>>

    @GET("/api/mobile/caregiver/pto/v1/requests/temp-unavailability/{id}")
    suspend fun getTempUnavailabilityRequestById(
        @Path("id") id: String
    ): Response<TempUnavailabilityListItem>

    @POST("/api/mobile/caregiver/pto/v1/requests/temp-unavailability")
    suspend fun createTempUnavailabilityRequest(
        @Body requestBody: TempUnavailabilityCreateRequestBody
    ): Response<TempUnavailabilityListItem>

    /**
     * Shares its path with updateTempUnavailabilityRequest, as with the paid-time pair; only the
     * body tells cancel from update.
     */
    @PUT("/api/mobile/caregiver/pto/v1/requests/temp-unavailability/{id}")
    suspend fun cancelTempUnavailabilityRequest(
        @Path("id") id: String,
        @Body requestBody: PTOCancelRequestBody = PTOCancelRequestBody()
    ): Response<TempUnavailabilityListItem>

    @PUT("/api/mobile/caregiver/pto/v1/requests/temp-unavailability/{id}")
    suspend fun updateTempUnavailabilityRequest(
        @Path("id") id: String,
        @Body requestBody: TempUnavailabilityUpdateRequestBody
    ): Response<TempUnavailabilityListItem>
}
