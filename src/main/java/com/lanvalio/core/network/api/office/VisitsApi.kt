/*
 * Declares Retrofit calls for office visits: listing visits for an entity over a date range,
 * creating, editing and cancelling a visit, fetching one visit or its restore-edit state, and
 * requesting duration and warnings reports. Each returns Response, so callers check the status
 * themselves, and create, edit and cancel carry only a status with no body.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.request.CancelVisitRequestBody
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.request.DurationRequestBody
import com.selsano.core.model.office.network.visit.ScheduleVisit
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.core.network.model.office.visit.editing.DurationReportResponse
import com.lanvalio.core.network.model.office.visit.editing.DurationReportV1Response
import com.lanvalio.core.network.model.office.visit.editing.SingleVisit
import com.lanvalio.core.network.model.office.visit.editing.VisitUpsertRequestBody
import com.lanvalio.core.network.model.office.visit.editing.WarningsReportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VisitsApi {
    @GET("/api/mobile/office/visits")
    suspend fun getVisits(
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("startDate", encoded = true) startDate: String,
        @Query("endDate", encoded = true) endDate: String,
        @Query("version") version: String = "1"
    ): Response<List<ScheduleVisit>>

    @POST("/api/mobile/office/visits")
    suspend fun createVisit(
        @Body upsertRequest: VisitUpsertRequestBody
    ): Response<Unit>

    @PUT("/api/mobile/office/visits/{id}")
    suspend fun editVisit(
        @Path("id") visitId: String,
        @Body upsertRequest: VisitUpsertRequestBody
    ): Response<Unit>

    @POST("/api/mobile/office/visits/{id}/cancel")
    suspend fun cancelVisit(
        @Path("id") visitId: String,
        @Body body: CancelVisitRequestBody
    ): Response<Unit>

    /**
     * The V1 report takes a form body and returns the V1 response type, while the v2 endpoint
     * below takes a different request and response shape.
     */
    @POST("/api/mobile/office/visits/duration/report")
    suspend fun getDurationReportV1(
        @Body durationRequest: DurationFormRequestBody
    ): Response<DurationReportV1Response>

    @POST("/api/mobile/office/visits/v2/duration-report")
    suspend fun getDurationReport(
        @Body durationRequest: DurationRequestBody
    ): Response<DurationReportResponse>

    @POST("/api/mobile/office/visits/warnings/report")
    suspend fun getWarningsReport(
        @Body request: WarningsReportRequest
    ): Response<WarningsReport>

    @GET("/api/mobile/office/visits/{id}")
    suspend fun getSingleVisit(
        @Path("id") visitId: String
    ): Response<SingleVisit>

    /**
     * Unlike the other paths here, this one has no leading slash, so Retrofit resolves it against
     * the base URL's path instead of the host root.
     */
    @GET("api/mobile/office/visits/{visitId}/restore-edit-state")
    suspend fun getVisitRestoreEditState(
        @Path("visitId") visitId: String
    ): Response<SingleVisit>
}
