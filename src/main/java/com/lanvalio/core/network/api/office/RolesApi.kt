/*
 * Fetches admin permissions with a single GET that takes no parameters.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.AdminPermissionsResponse
import retrofit2.Response
import retrofit2.http.GET

interface RolesApi {
    @GET("/api/mobile/office/roles/permissions")
    suspend fun getAdminPermissions(): Response<AdminPermissionsResponse>
}
