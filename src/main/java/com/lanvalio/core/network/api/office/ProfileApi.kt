/*
 * Loads client, caregiver and lead profiles by id, and converts a lead into a client, into a
 * prospect client, or from prospect to client. Each conversion sends only the lead profile id in
 * the path, with no body, and reads a CreateUserResult.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.forms.CreateUserResult
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfileApi {
    @GET("api/mobile/office/profile/client/{id}")
    suspend fun getClientProfile(@Path("id") id: String): Response<ClientProfile>

    @GET("api/mobile/office/profile/caregiver/{id}")
    suspend fun getCaregiverProfile(@Path("id") id: String): Response<CaregiverProfile>

    @GET("api/mobile/office/profile/lead/{id}")
    suspend fun getLeadProfile(@Path("id") id: String): Response<LeadProfile>

    /**
     * Two separate POST paths turn a lead either directly into a client or into a prospect client.
     */
    @POST("api/mobile/office/leads/{leadProfileId}/create-client")
    suspend fun createClientFromLead(@Path("leadProfileId") leadProfileId: String): Response<CreateUserResult>
    @POST("api/mobile/office/leads/{leadProfileId}/create-prospect")
    suspend fun createProspectClientFromLead(@Path("leadProfileId") leadProfileId: String): Response<CreateUserResult>

    /**
     * Converting a prospect to a client still takes the lead profile id, not a client id.
     */
    @POST("api/mobile/office/leads/{leadProfileId}/convert-prospect-to-client")
    suspend fun convertProspectClientToClient(@Path("leadProfileId") leadProfileId: String): Response<CreateUserResult>
}
