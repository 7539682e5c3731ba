package com.lanvalio.core.network.api.auth

import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.ForgotPasswordBody
import com.selsano.core.model.dto.auth.PartialConfiguration
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.dto.auth.UserOrganization
import com.selsano.core.model.shared.network.analytics.DeviceInfoRequestBody
import com.selsano.core.model.shared.network.auth.FCMTokenBody
import com.selsano.core.model.shared.network.auth.ResetPasswordRequestBody
import com.selsano.core.model.shared.network.auth.ResetPasswordResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * sendDeviceInfo and sendDeviceInfoAsync build the identical request, and only the calling style
 * differs. Both FCM token calls use PUT with the same body type.
 */
interface LoginApi {

    /**
     * Credentials travel in the POST body, not the URL. The reply is a list of configurations, not
     * a single one.
     */
    @POST("api/mobile/auth/v5/login")
    suspend fun loginV5(
        @Body body: UserCredentials
    ): Response<List<ApplicationConfiguration>>

    @GET("api/mobile/configurations")
    suspend fun fetchConfigs(): Response<PartialConfiguration>

    /**
     * On a non-2xx status, body() is null and the server's details are only in errorBody().
     */
    @POST("api/mobile/auth/changepassword")
    suspend fun changePassword(@Body body: ResetPasswordRequestBody): Response<ResetPasswordResponse>

    /**
     * Returns no content, so the response status is the only sign the email request was accepted.
     */
    @POST("api/users/email/sendforgetpassemail")
    fun sendForgotPasswordEmailAsync(@Body body: ForgotPasswordBody): Deferred<Response<Unit>>

    /**
     * Send device info to remote server.
     *
     * @param   userId
     * @param   body
     * @return  raw server response
     */
    @POST("api/users/{id}/device")
    suspend fun sendDeviceInfo(
        @Path("id") userId: String,
        @Body body: DeviceInfoRequestBody
    ): Response<Unit>

    /**
     * Async version of above method.
     */
    @POST("api/users/{id}/device")
    fun sendDeviceInfoAsync(
        @Path("id") userId: String,
        @Body body: DeviceInfoRequestBody
    ): Deferred<Response<Unit>>

    /**
     * Send Firebase token to remote server.
     *
     * @param   body
     * @return  raw server response
     */
    @PUT("api/mobile/user/v1/add-device-token")
    fun sendFCMTokenToServerAsync(@Body body: FCMTokenBody): Deferred<Response<Unit>>

    /**
     * Remove Firebase token from remote server.
     *
     * @param   body
     * @return  raw server response
     */
    @PUT("api/mobile/user/v1/remove-device-token")
    fun removeFCMTokenFromServerAsync(@Body body: FCMTokenBody): Deferred<Response<Unit>>

    /**
     * Fetches user organization details
     *
     * @return raw server response
     */
    @GET("api/mobile/organization/v1")
    suspend fun getOrganizationDetails(): Response<UserOrganization>

}
