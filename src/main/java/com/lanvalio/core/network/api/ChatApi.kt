/*
 * Retrofit endpoints for chat rooms: paged room messages, recent rooms, contacts, room members and
 * a client's rooms. Every call returns a Deferred, so the Retrofit instance needs a Deferred call
 * adapter, and callers await the Response and check its status.
 */
package com.lanvalio.core.network.api

import com.selsano.core.model.caregiver.network.chat.ChatRoomUserResponse
import com.selsano.core.model.shared.network.chat.ChatContact
import com.selsano.core.model.shared.network.chat.Message
import com.selsano.core.model.shared.network.chat.RecentChat

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * skip is an offset; a null limit drops the limit parameter from the query.
     */
    @GET("api/chats/{rid}")
    fun getChatRoomMessagesAsync(
        @Path("rid") roomId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int?
    ): Deferred<Response<List<Message>>>

    @GET("api/chats/rooms/personal/v2")
    fun getRecentChatRoomsAsync(): Deferred<Response<List<RecentChat>>>

    @GET("api/chats/rooms/v2")
    fun getChatContactsAsync(): Deferred<Response<List<ChatContact>>>

    @GET("api/chats/rooms/{rid}")
    fun getChatRoomUsersAsync(
        @Path("rid") roomId: String
    ): Deferred<Response<ChatRoomUserResponse>>

    /**
     * Returns the raw body, leaving parsing to the caller.
     */
    @GET("api/chats/roomsByClient/{cid}/v3")
    fun getChatRoomsByClientAsync(
        @Path("cid") clientId: String
    ): Deferred<Response<ResponseBody>>

}
