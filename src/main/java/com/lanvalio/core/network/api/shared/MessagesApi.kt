/*
 * Declares Retrofit calls for messaging: cursor-paged room lists with optional search, room
 * details, paged messages in a room, sending a message, compose types and contacts, and the unread
 * count. Each returns Response, so an error status is read from the result rather than thrown.
 */
package com.lanvalio.core.network.api.shared

import com.selsano.core.model.shared.consts.MessagesPaginationDirection
import com.selsano.core.model.shared.network.messages.request.SendMessageBody
import com.selsano.core.model.shared.network.messages.response.UnreadCountResponse
import com.selsano.core.model.shared.network.messages.response.compose.ComposeContactList
import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.selsano.core.model.shared.network.messages.response.message.Message
import com.selsano.core.model.shared.network.messages.response.message.Messages
import com.selsano.core.model.shared.network.messages.response.room.RoomDetails
import com.selsano.core.model.shared.network.messages.response.room.RoomList
import java.time.OffsetDateTime
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path parameters are required. A null query value is left out of the request, so a first page is
 * asked for with no cursor.
 */
interface MessagesApi {
    @GET("api/mobile/messaging/rooms")
    suspend fun getRooms(
        @Query("cursor")
        presumedLastRoomLastModifiedDate: OffsetDateTime?,
        @Query("limit")
        limit: Int,
        @Query("searchString")
        searchString: String?
    ): Response<RoomList>

    @GET("api/mobile/messaging/rooms/{roomId}")
    suspend fun getRoomById(
        @Path("roomId")
        roomId: String,
    ): Response<RoomDetails>

    @GET("api/mobile/messaging/rooms/{roomId}/messages")
    suspend fun getMessagesForRoom(
        @Path("roomId")
        roomId: String,
        @Query("limit")
        limit: Int,
        @Query("lastMessageId")
        presumedLastMessageId: String?,
        @Query("lastMessageDate")
        presumedLastMessageDate: OffsetDateTime?,
        @Query("direction")
        messagesPaginationDirection: MessagesPaginationDirection?
    ): Response<Messages>

    @POST("api/mobile/messaging/rooms/{roomId}/message")
    suspend fun sendMessageToRoom(
        @Path("roomId")
        roomId: String,
        @Body
        body: SendMessageBody
    ): Response<Message>

    @GET("api/mobile/messaging/compose/types")
    suspend fun getComposeOptions(): Response<List<ComposeType>>

    @GET("api/mobile/messaging/compose/contacts")
    suspend fun getComposeContacts(
        @Query("type")
        roomType: String?,
        @Query("typeId")
        typeId: String?,
        @Query("searchString")
        searchString: String?
    ): Response<ComposeContactList>

    @GET("api/mobile/messaging/unread-count")
    suspend fun getUnreadCount(): Response<UnreadCountResponse>
}
