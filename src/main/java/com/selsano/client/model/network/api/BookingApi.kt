/*
 * Declares the booking endpoints as Retrofit calls in three styles: suspend functions run inside a
 * coroutine, Deferred-returning functions hand back a result the caller awaits, and Call-returning
 * functions run synchronously on the calling thread when executed. Each {bid} placeholder is
 * filled from the booking id argument. Results come wrapped in Response, so an HTTP error status
 * reaches the caller as an unsuccessful Response rather than as an exception. Transport failures
 * still throw.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.RateDayBody
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.network.requests.booking.TextPhotoUpdate
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.client.model.network.requests.selfschedule.SelfScheduleRequestForm
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.BookingRange
import com.selsano.core.model.caregiver.network.booking.RunningLateData
import com.selsano.core.model.caregiver.network.booking.TimelineItem
import com.selsano.core.model.caregiver.network.selfschedule.SelfScheduleBookingResponse

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BookingApi {

    /**
     * Paths without a leading slash are relative, so they resolve against the base URL set on the
     * Retrofit instance.
     */
    @GET("api/mobile/caregiver/bookings/v4/current")
    suspend fun getCurrentBooking(): Response<Booking>

    /**
     * This uses POST so that the BookingRange filter can travel as a request body.
     */
    @POST("api/mobile/caregiver/bookings/v4/search")
    suspend fun getVisitsInRange(@Body body: BookingRange): Response<List<Booking>>

    @GET("api/mobile/caregiver/bookings/v4/sync")
    suspend fun fetchRemoteBookings(): Response<List<Booking>>

    @GET("api/mobile/caregiver/bookings/v4/{bid}")
    fun getSingleBookingAsync(@Path("bid") bid: String): Deferred<Response<Booking>>

    /**
     * A Unit response carries no data to read, so the caller learns the outcome only from the
     * status in Response.
     */
    @POST("api/bookings/rating/caregiver/{bid}")
    fun rateDayAsync(
        @Path("bid") bid: String,
        @Body body: RateDayBody,
    ): Deferred<Response<Unit>>

    @GET("api/clientFeeds/booking/{bid}")
    fun getBookingTimelineAsync(@Path("bid") bid: String): Deferred<Response<List<TimelineItem>>>

    @POST("api/mobile/caregiver/bookings/v4/{bid}/runLate")
    fun runningLateAsync(
        @Path("bid") bid: String,
        @Body runningLateData: RunningLateData,
    ): Deferred<Response<Unit>>

    /**
     * The {bid} placeholder is bound to bookingId, which shows that the Kotlin parameter name need
     * not match the placeholder.
     */
    @POST("api/bookings/freeTextUpdate/{bid}")
    suspend fun sendTextPhotoUpdate(
        @Path("bid") bookingId: String,
        @Body body: TextPhotoUpdate,
    ): Response<Unit>

    @POST("api/mobile/caregiver/bookings/v4/{bid}/checkin")
    fun checkInAsync(
        @Path("bid") bid: String,
        @Body checkInData: CheckInOutData,
    ): Deferred<Response<Unit>>

    @POST("api/mobile/caregiver/bookings/v4/{bid}/checkout")
    fun checkOutAsync(
        @Path("bid") bid: String,
        @Body checkOutData: CheckInOutData,
    ): Deferred<Response<Unit>>

    @POST("api/mobile/caregiver/bookings/v4")
    suspend fun createSelfScheduleBooking(
        @Body body: SelfScheduleRequestForm,
    ): Response<SelfScheduleBookingResponse>

    /**
     * This returns the same SelfScheduleBookingResponse type as createSelfScheduleBooking, even
     * though it takes an AuthHoursReportForm.
     */
    @POST("api/mobile/caregiver/bookings/authorization/report/usage")
    suspend fun getSelfScheduleAuthHoursConstraints(
        @Body body: AuthHoursReportForm,
    ): Response<SelfScheduleBookingResponse>

    // region Blocking calls
    @POST("api/mobile/caregiver/bookings/v4/{bid}/checkin")
    fun checkInBlocking(
        @Path("bid") bid: String,
        @Body checkInData: CheckInOutData,
    ): Call<Unit>

    /**
     * This hits the same URL as checkOutAsync. The returned Call sends nothing until execute() or
     * enqueue() is invoked, and execute() blocks the calling thread until the response arrives.
     */
    @POST("api/mobile/caregiver/bookings/v4/{bid}/checkout")
    fun checkOutBlocking(
        @Path("bid") bid: String,
        @Body checkInData: CheckInOutData,
    ): Call<Unit>
    // endregion
}
