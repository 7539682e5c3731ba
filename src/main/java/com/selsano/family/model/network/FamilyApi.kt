/*
 * Declares the Retrofit endpoint that posts a booking date range as the body and returns the
 * matching visits wrapped in a Response carrying the HTTP status.
 */
package com.selsano.family.model.network

import com.selsano.core.model.family.request.BookingRangeRequest
import com.selsano.core.model.family.response.FamilyVisitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyApi {

    @POST("api/mobile/customer/bookings/search")
    suspend fun getCustomerBookings(
        @Body requestBody: BookingRangeRequest,
    ): Response<List<FamilyVisitResponse>>

}
