/*
 * Declares Retrofit calls for unicom threads: list a client's thread contacts, fetch the thread
 * for a profile of a given user type, and page through a thread's messages. Each returns Response,
 * so a non-2xx status comes back as a value to check rather than an exception.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.UnicomContact
import com.selsano.core.model.office.network.messages.UnicomMessage
import com.selsano.core.model.office.network.messages.UnicomThread
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UnicomApi {
    @GET("api/mobile/office/message/unicom/client/{clientId}/threads")
    suspend fun getUnicomContacts(@Path("clientId") clientId: String): Response<List<UnicomContact>>

    @GET("api/mobile/office/message/unicom/thread/{type}/{profileId}")
    suspend fun getThreadForProfileId(
        @Path("type") type: LocalUserType,
        @Path("profileId") profileId: String,
    ): Response<UnicomThread>

    @POST("api/unicom/threads/{threadId}/messages")
    suspend fun getUnicomThreadMessages(
        @Path("threadId") threadId: String,
        @Query("skip") skip: Int,
        @Query("lim") limit: Int?,
    ): Response<List<UnicomMessage>>
}
