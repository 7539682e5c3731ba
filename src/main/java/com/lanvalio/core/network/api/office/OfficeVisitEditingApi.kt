/*
 * Loads the visit types for one client, by client id.
 */
package com.lanvalio.core.network.api.office

import com.lanvalio.core.network.model.office.visit.editing.type.VisitTypeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OfficeVisitEditingApi {
    @GET("api/mobile/office/visits/visit-types-by-client/{clientId}")
    suspend fun getVisitTypesByClient(@Path("clientId") clientId: String): Response<List<VisitTypeResponse>>
}
