/*
 * Declares Retrofit GET endpoints that return the raw response body wrapped in Deferred, so
 * callers await them and parse the JSON themselves.
 */
package com.lanvalio.core.network.api.family

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BillingApi {

    @GET("api/charge/user/payment/me")
    fun getChargeInfoAsync(): Deferred<Response<ResponseBody>>

    /**
     * Pages through invoices using the skip and lim query parameters.
     */
    @GET("api/invoices/me")
    fun getInvoicesAsync(
        @Query("skip") skip: Int,
        @Query("lim") limit: Int
    ): Deferred<Response<ResponseBody>>
}
