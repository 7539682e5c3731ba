/*
 * Works with forms for office profiles: listing a profile's forms by status, listing its
 * templates, and creating a form for it. It also loads and submits the lead-creation form, saves
 * question answers, and runs the address, referrer and referrer-organization lookups. Submitting
 * and saving questions both address a form by its id, so the form must first be fetched or created
 * to get that id.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.request.FormCreationBody
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.model.caregiver.network.form.search.GeoAwareSearchForm
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.model.caregiver.network.form.search.SearchForm
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.forms.CreateUserResult
import com.selsano.core.model.office.network.forms.OfficeFormTemplate
import kotlin.Unit
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentsApi {
    /**
     * The type, id and status values all go into the path, so progressType is a free string that
     * nothing here checks.
     */
    @GET("api/mobile/office/forms/{type}/{id}/{status}")
    suspend fun getFormsFor(
        @Path("type") type: LocalUserType,
        @Path("id") profileId: String,
        @Path("status") progressType: String
    ): Response<List<Form>>

    /**
     * Uses the non-office form path and sends the geo id as the gid query.
     */
    @GET("api/mobile/form/lead/creation")
    suspend fun getCreateLeadForm(@Query("gid") geoId: String): Response<Form>

    @GET("api/mobile/office/forms/{type}/{id}/template")
    suspend fun getFormTemplatesFor(
        @Path("type") type: LocalUserType,
        @Path("id") profileId: String
    ): Response<List<OfficeFormTemplate>>

    /**
     * submitForm and submitCreateLeadForm post to the same path and differ only in how the reply
     * is read: Unit for a plain form, CreateUserResult when the submission creates a user. The
     * RequestBody is sent exactly as the caller built it, including its content type.
     */
    @POST("api/mobile/form/{formId}/submit")
    suspend fun submitForm(@Path("formId") formId: String, @Body body: RequestBody): Response<Unit>

    @POST("api/mobile/form/{formId}/submit")
    suspend fun submitCreateLeadForm(
        @Path("formId") formId: String,
        @Body body: RequestBody
    ): Response<CreateUserResult>

    /**
     * Posts to the form's question endpoint, not to its submit endpoint.
     */
    @POST("api/mobile/form/{formId}/question")
    suspend fun persistQuestions(
        @Path("formId") formId: String,
        @Body updatedQuestions: UpdateFormQuestions
    ): Response<Unit>

    @POST("api/mobile/office/forms/{type}/{id}/create")
    suspend fun createFormFor(
        @Path("type") type: LocalUserType,
        @Path("id") profileId: String,
        @Body body: FormCreationBody
    ): Response<Form>

    /**
     * Both query values are nullable, and a null one is left out, so the search can run without a
     * geo or an address type.
     */
    @POST("api/mobile/utils/address/search")
    suspend fun searchForAddress(
        @Query("geoId") geoId: String?,
        @Query("type") addressType: String?,
        @Body form: SearchForm
    ): Response<List<AddressSearchResponse>>

    /**
     * Referrer and referrer-organization searches take only a GeoAwareSearchForm body. The fully
     * qualified result types name the same classes that are imported above.
     */
    @POST("api/mobile/utils/referrer/search")
    suspend fun searchForReferrer(@Body form: GeoAwareSearchForm): Response<List<com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult>>

    @POST("api/mobile/utils/referrer-organization/search")
    suspend fun searchForReferrerOrganization(@Body form: GeoAwareSearchForm): Response<List<com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult>>
}
