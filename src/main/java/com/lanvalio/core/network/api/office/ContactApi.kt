/*
 * Loads the contacts for an entity chosen by a ContactsUsecase type and an id, or the contacts
 * tied to one caregiver on one visit. Both bodies are declared as nullable lists.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.network.Contact
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ContactApi {
    /**
     * The enum fills the type path segment in its string form.
     */
    @GET("api/mobile/office/contact/{type}/{id}")
    suspend fun getContacts(@Path("type") type: ContactsUsecase, @Path("id") id: String): Response<List<Contact>?>

    @GET("api/mobile/office/contact/ovm/{visitId}/caregiver/{cgId}")
    suspend fun getOVMContacts(@Path("visitId") visitId: String, @Path("cgId") cgId: String): Response<List<Contact>?>
}
