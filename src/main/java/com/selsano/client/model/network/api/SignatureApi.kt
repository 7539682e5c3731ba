/*
 * Reads signature records for the caregiver or for one booking. It posts either a signature image
 * with its timing fields as multipart form data, or a skip with a SignatureSkipBody. The sign and
 * skip calls each exist twice: suspend versions for coroutines and Call versions executed
 * synchronously. Both versions use the same URLs and return SignatureResult.
 */
package com.selsano.client.model.network.api

import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.selsano.core.model.caregiver.network.signature.SignatureResult
import com.selsano.core.model.caregiver.network.signature.SignatureSkipBody

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SignatureApi {

    @GET("api/mobile/caregiver/signatures/v3")
    suspend fun getAllSignaturesRelatedToCaregiver(): Response<SignatureResponse>

    @GET("api/mobile/caregiver/signatures/v3/for/booking/{bid}")
    suspend fun getSignaturesForBooking(@Path("bid") bid: String): Response<SignatureResponse>

    @GET("api/mobile/caregiver/signatures/v3/for/caregiver")
    suspend fun getMissingCaregiverSignaturesAsync(): Response<SignatureResponse>

    /**
     * The unnamed signature part takes its name and headers from the MultipartBody.Part itself,
     * and each named RequestBody becomes a form part under its given name. A null signatureTime is
     * left out of the request entirely, whereas postSignaturesBlocking requires a non-null
     * signatureTime.
     */
    @Multipart
    @POST("api/mobile/caregiver/signatures/v3/sign/{bid}")
    suspend fun postSignatures(
        @Path("bid") bid: String,
        @Part signature: MultipartBody.Part,
        @Part("signatureTime") signatureTime: RequestBody?,
        @Part("signatureText") signatureText: RequestBody,
        @Part("signatureStartTime") signatureStartTime: RequestBody,
        @Part("signatureEndTime") signatureEndTime: RequestBody,
    ): Response<SignatureResult>

    @POST("api/mobile/caregiver/signatures/v3/sign/{bid}/skip")
    suspend fun skipSignature(
        @Path("bid") bid: String,
        @Body body: SignatureSkipBody,
    ): Response<SignatureResult>

    // region: Blocking Calls
    @Multipart
    @POST("api/mobile/caregiver/signatures/v3/sign/{bid}")
    fun postSignaturesBlocking(
        @Path("bid") bid: String,
        @Part signature: MultipartBody.Part,
        @Part("signatureTime") signatureTime: RequestBody,
        @Part("signatureText") signatureText: RequestBody,
        @Part("signatureStartTime") signatureStartTime: RequestBody,
        @Part("signatureEndTime") signatureEndTime: RequestBody,
    ): Call<SignatureResult>

    /**
     * Unlike the suspend skipSignature, this Call sends nothing until execute() or enqueue() is
     * invoked.
     */
    @POST("api/mobile/caregiver/signatures/v3/sign/{bid}/skip")
    fun skipSignatureBlocking(
        @Path("bid") bid: String,
        @Body body: SignatureSkipBody,
    ): Call<SignatureResult>
    // endregion
}
