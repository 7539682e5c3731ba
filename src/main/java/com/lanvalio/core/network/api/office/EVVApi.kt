/*
 * Reads and edits a visit's EVV record: its config, its reasons, its current data, a warnings
 * check and the update itself. checkEVVWarnings and updateEVVData take the same
 * EVVFormDataRequest, so one pending edit can be checked for warnings and then sent with the PUT.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.visit.EVVConfigResponse
import com.selsano.core.model.office.network.visit.EVVReason
import com.lanvalio.core.network.model.office.evv.EVVDataResponse
import com.lanvalio.core.network.model.office.evv.EVVFormDataRequest
import com.lanvalio.core.network.model.office.evv.EVVWarningResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EVVApi {
    @GET("api/mobile/office/evv/v1/{visitId}/config")
    suspend fun getEVVConfig(@Path("visitId") visitId: String): Response<EVVConfigResponse>

    @GET("api/mobile/office/evv/v1/{visitId}/reasons")
    suspend fun getEVVReasons(@Path("visitId") visitId: String): Response<List<EVVReason>>

    /**
     * A POST that returns a list of warnings for the given form data.
     */
    @POST("api/mobile/office/evv/v1/{visitId}/warnings")
    suspend fun checkEVVWarnings(@Path("visitId") visitId: String, @Body evvUpdateRequest: EVVFormDataRequest): Response<List<EVVWarningResponse>>

    @GET("api/mobile/office/evv/v1/{visitId}")
    suspend fun getEVVData(@Path("visitId") visitId: String): Response<EVVDataResponse>

    /**
     * Returns EVVDataResponse after the PUT, so the caller can take the updated record from this
     * response without calling getEVVData again.
     */
    @PUT("api/mobile/office/evv/v1/{visitId}")
    suspend fun updateEVVData(@Path("visitId") visitId: String, @Body evvUpdateRequest: EVVFormDataRequest): Response<EVVDataResponse>

}
