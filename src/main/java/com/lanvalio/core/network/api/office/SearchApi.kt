/*
 * Searches office users with paging and geo filters, loads attributes for geos and types, and runs
 * a caregiver search for visits with fixed filters.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.consts.UserSearchMode
import com.selsano.core.model.office.entity.Attribute
import com.selsano.core.model.office.network.NetworkUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    /**
     * geos is marked encoded, so the caller must pass it already URL-safe. The page size goes out
     * under the query name limit even though the parameter is named lim.
     */
    @GET("api/mobile/office/search")
    suspend fun searchUsers(
        @Query("text") text: String,
        @Query("type") type: UserSearchMode,
        @Query("skip") skip: Int,
        @Query("limit") lim: Int,
        @Query("version") version: Int = 1,
        @Query("geos", encoded = true) geos: String = "",
        @Query("geoHierarchyDirectionUp") geoHierarchyDirectionUp: Boolean = false,
        @Query("geoHierarchyDirectionDown") geoHierarchyDirectionDown: Boolean = true,
        @Query("activeHiresOnly") activeHiresOnly: Boolean = false
    ): Response<List<NetworkUser>>

    /**
     * A null geoIds leaves gids out of the query, and each type in the list repeats the types key.
     */
    @GET("api/mobile/attributes")
    suspend fun getAttributes(
        @Query("gids") geoIds: List<String>?,
        @Query("types") types: List<String>
    ): Response<List<Attribute>>

    /**
     * The path fixes type=CAREGIVER, geoHierarchyDirectionUp=true and activeHiresOnly=true, and
     * Retrofit appends text, skip, limit, geos and version after them. Unlike searchUsers, geos
     * has no default here and geoHierarchyDirectionDown is never sent.
     */
    @GET("api/mobile/office/search?type=CAREGIVER&geoHierarchyDirectionUp=true&activeHiresOnly=true")
    suspend fun searchActiveCaregiversForVisit(
        @Query("text") text: String,
        @Query("skip") skip: Int,
        @Query("limit") lim: Int,
        @Query("geos", encoded = true) geos: String,
        @Query("version") version: Int = 1
    ): Response<List<NetworkUser>>
}
