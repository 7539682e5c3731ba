/*
 * Lists, submits and cancels the caregiver's expenses, and fetches ExpenseBooking entries. Every
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path segment
 * in the base URL.
 */
package com.selsano.client.model.network.api

import com.selsano.client.model.network.requests.expenses.CreateExpenseRequest
import com.selsano.client.model.network.responses.expenses.ExpenseBooking
import com.selsano.client.model.network.responses.expenses.ExpenseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpensesApi {

    /**
     * Retrofit omits a null query value, so getExpensesForBooking(null) requests the same URL as
     * getExpenses().
     */
    @GET("/api/mobile/caregiver/expense")
    suspend fun getExpensesForBooking(
        @Query("bookingId") bookingId: String?
    ): Response<List<ExpenseResponse>>

    @GET("/api/mobile/caregiver/expense")
    suspend fun getExpenses(): Response<List<ExpenseResponse>>

    @GET("/api/mobile/caregiver/expense/bookings")
    suspend fun getBookings(): Response<List<ExpenseBooking>>

    @POST("/api/mobile/caregiver/expense")
    suspend fun submitExpense(
        @Body createExpenseRequest: CreateExpenseRequest
    ): Response<ExpenseResponse>

    @PUT("/api/mobile/caregiver/expense/{expenseId}/cancel")
    suspend fun cancelExpense(
        @Path("expenseId") expenseId: String
    ): Response<ExpenseResponse>

}
