/*
 * Lists the chat rooms for a profile of a given LocalUserType, and pages through one room's
 * messages using skip and limit.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.ChatMessage
import com.selsano.core.model.office.network.messages.ChatRoomsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfficeChatApi {
    /**
     * The value passed as relatedId fills the profileId path segment.
     */
    @GET("api/mobile/office/message/chat/rooms/{type}/{profileId}")
    suspend fun getChatRooms(
        @Path("type") type: LocalUserType,
        @Path("profileId") relatedId: String
    ): Response<ChatRoomsResponse>

    /**
     * This path lies outside the office prefix. skip is sent on every call, while a null limit
     * leaves lim out of the query.
     */
    @GET("api/chats/{rid}")
    suspend fun getChatRoomMessages(
        @Path("rid") roomId: String,
        @Query("skip") skip: Int,
        @Query("lim") limit: Int?
    ): Response<List<ChatMessage>>
}
