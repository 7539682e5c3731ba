/*
 * Retrofit endpoints for forms: listing caregiver, booking and client forms, submitting and
 * editing them, creating new ones, and search lookups used while filling them in (addresses,
 * caregivers, ICD-10 codes, drugs, referrers, referrer organizations, tasks). Fetch, edit and
 * create calls suspend; submit and search calls return Deferred and need a Deferred call adapter.
 * Searches take a SearchForm, or a GeoAwareSearchForm where results depend on location.
 */
package com.lanvalio.core.network.api

import com.selsano.core.model.caregiver.network.form.CaregiverFormsResponse
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.request.FormCreationBody
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.model.caregiver.network.form.search.FormTaskHeading
import com.selsano.core.model.caregiver.network.form.search.GeoAwareSearchForm
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse
import com.selsano.core.model.caregiver.network.form.search.Person
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.model.caregiver.network.form.search.SearchForm
import com.selsano.core.model.caregiver.network.myclients.ClientFormsResponse

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsApi {

    /**
     * Gets forms specific to a user.
     *
     * @return Response containing list of forms.
     */
    @Deprecated("Use api/mobile/form/caregiver instead.")
    @GET("api/mobile/form")
    suspend fun getCaregiverFormsOld(
        @Query("bid") bookingId: String?
    ): Response<List<Form>>

    /**
     * Replaces the deprecated call: there is no booking filter, and the response is a
     * CaregiverFormsResponse wrapper rather than a bare list.
     */
    @GET("api/mobile/form/caregiver")
    suspend fun getCaregiverForms(): Response<CaregiverFormsResponse>

    /**
     * Same path and signature as getCaregiverFormsOld; a null bookingId leaves out the bid
     * parameter, so the request is then plain api/mobile/form.
     */
    @GET("api/mobile/form")
    suspend fun getCaregiverFormsForBooking(
        @Query("bid") bookingId: String?
    ): Response<List<Form>>

    /**
     * Gets forms specific to a client.
     *
     * @return Response containing list of forms.
     */
    @GET("api/mobile/form/client/{cid}")
    suspend fun getClientForms(
        @Path("cid") clientId: String,
    ): Response<ClientFormsResponse>

    /**
     * Submit a form
     *
     * @param formId identifies the specific form
     * @param body payload for the form
     * @return Response is contained within a Deferred Job it's the raw body response
     */
    @POST("api/mobile/form/{formId}/submit")
    fun submitFormAsync(@Path("formId") formId: String, @Body body: RequestBody): Deferred<Response<Unit>>

    /**
     * Address search is the only search with query parameters: geoId and type narrow the results,
     * and each is dropped from the URL when null.
     */
    @POST("api/mobile/utils/address/search")
    fun searchForAddressAsync(
        @Query("geoId") geoId: String?,
        @Query("type") addressType: String?,
        @Body form: SearchForm?
    ): Deferred<Response<List<AddressSearchResponse>>>

    /**
     * Caregiver, referrer, referrer organization and task searches send a GeoAwareSearchForm;
     * ICD-10 and drug searches send a plain SearchForm.
     */
    @POST("api/mobile/utils/caregiver/search")
    fun searchForCaregiverAsync(@Body form: GeoAwareSearchForm?): Deferred<Response<List<Person>>>

    @POST("api/mobile/utils/icd10/search")
    fun searchForICD10CodeAsync(@Body form: SearchForm?): Deferred<Response<List<ICD10Code>>>

    @POST("api/mobile/utils/drugs/search")
    fun searchForMedicationAsync(@Body form: SearchForm?): Deferred<Response<List<MedicationSearchResponse>>>

    @POST("api/mobile/utils/referrer/search")
    fun searchForReferrerAsync(@Body form: GeoAwareSearchForm?): Deferred<Response<List<ReferrerSearchResult>>>

    @POST("api/mobile/utils/referrer-organization/search")
    fun searchForReferrerOrganizationAsync(@Body form: GeoAwareSearchForm?): Deferred<Response<List<ReferrerOrganizationSearchResult>>>

    @POST("api/mobile/utils/task/search")
    fun searchForTaskAsync(@Body form: GeoAwareSearchForm?): Deferred<Response<List<FormTaskHeading>>>

    /**
     * Posts changed answers for an existing form; success carries no body, so only the status
     * matters.
     */
    @POST("api/mobile/form/{formId}/question")
    suspend fun updateQuestions(
        @Path("formId") formId: String,
        @Body updatedQuestions: UpdateFormQuestions
    ): Response<Unit>


    /**
     * Creates a form attached to a client and returns the created Form; createCaregiverForm does
     * the same for a caregiver id.
     */
    @POST("api/mobile/form/client/{cid}/create")
    suspend fun createClientForm(
        @Path("cid") clientId: String,
        @Body body: FormCreationBody,
    ): Response<Form>

    @POST("api/mobile/form/caregiver/{cgId}/create")
    suspend fun createCaregiverForm(
        @Path("cgId") cgId: String,
        @Body body: FormCreationBody
    ): Response<Form>

}
