/*
 * Reads office message threads, optionally filtered by text, and the count of unread threads.
 * These paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.messages.CentralMessagesItem
import com.selsano.core.model.office.network.messages.CentralMessagesUnreadCountResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CentralMessagesApi {
    /**
     * A null text or limit leaves that parameter out of the query, so the default call sends
     * neither.
     */
    @GET("api/mobile/office/message/threads/search")
    suspend fun getCentralMessageItems(
        @Query("text") searchText: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<List<CentralMessagesItem>>

    @GET("api/mobile/office/message/unreadCount/thread")
    suspend fun getCentralMessagesUnreadThreadCount(
    ): Response<CentralMessagesUnreadCountResponse>
}
