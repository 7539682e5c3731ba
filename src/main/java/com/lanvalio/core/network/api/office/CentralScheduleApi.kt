/*
 * Fetches the central schedule: a page of visits from a start time, one visit by id, and counts of
 * missed check-ins and check-outs, both in total and grouped by time. Every call also carries a
 * timezoneId. The paths start with a slash, so they resolve from the host root.
 */
package com.lanvalio.core.network.api.office

import com.lanvalio.core.network.model.office.centralschedule.CentralScheduleItemResponse
import com.lanvalio.core.network.model.office.centralschedule.CheckInOutCounts
import java.time.OffsetDateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CentralScheduleApi {
    /**
     * Pages by lastId rather than by an offset, with 20 items unless overridden, and null filters
     * are left out. With encoded = true, Retrofit does not percent-encode these values, so the
     * caller must pass them already URL-safe. A list repeats its key for each entry, for example
     * visitStatus[]=A&visitStatus[]=B.
     */
    @GET("/api/mobile/office/visits/central")
    suspend fun getCentralVisits(
        @Query(value = "startDateTime", encoded = true) startDateTime: String,
        @Query(value = "timezoneId", encoded = true) timezoneId: String,
        @Query("lastId") lastId: String? = null,
        @Query("limit") limit: Int? = 20,
        @Query("sortOrder") sortOrder: String? = null,
        @Query(value = "visitStatus[]", encoded = true) visitStatus: List<String>? = null,
        @Query("missedCheckIn") missedCheckIn: Boolean? = null,
        @Query("missedCheckOut") missedCheckOut: Boolean? = null
    ): Response<List<CentralScheduleItemResponse>>

    @GET("/api/mobile/office/visits/central/{visitId}")
    suspend fun getSingleVisit(
        @Path("visitId") visitId: String,
        @Query("timezoneId") timezoneId: String
    ): Response<CentralScheduleItemResponse>


    /**
     * These parameters are not marked encoded, so Retrofit encodes them itself. Callers must pass
     * raw values here, not the pre-encoded ones used by the neighbouring calls, or the values get
     * encoded twice.
     */
    @GET("/api/mobile/office/visits/central/missing-check-in-out-counts")
    suspend fun getMissingCheckInOutCounts(
        @Query("startDateTime") startDateTime: String,
        @Query("timezoneId") timezoneId: String
    ): Response<CheckInOutCounts>

    /**
     * The body is a map keyed by OffsetDateTime, so the converter used for this interface must be
     * able to read those keys.
     */
    @GET("/api/mobile/office/visits/central/missed-check-in-out-counts-by-hour")
    suspend fun getMissingCheckInOutCountsByHour(
        @Query(value = "startDateTime", encoded = true) startDateTime: String,
        @Query(value = "timezoneId", encoded = true) timezoneId: String,
        @Query(value = "visitStatus[]", encoded = true) visitStatus: List<String>? = null
    ): Response<Map<OffsetDateTime, CheckInOutCounts>>
}
