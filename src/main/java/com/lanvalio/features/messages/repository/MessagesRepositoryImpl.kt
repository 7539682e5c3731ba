/*
 * Wraps each message-related call on MessagesApi in the network service's suspendable request
 * helper and turns its outcome into a plain return value. One MessagesApi instance is built from
 * the injected network service and shared by every method. Each method forwards its arguments
 * unchanged. It then returns the response, or just one field of it such as rooms or contacts, or
 * only whether the call succeeded. A failed request reaches callers as null, or as false when
 * sending, with no error detail.
 */
package com.lanvalio.features.messages.repository

import com.selsano.core.model.shared.consts.MessagesPaginationDirection
import com.selsano.core.model.shared.network.messages.request.SendMessageBody
import com.selsano.core.model.shared.network.messages.response.compose.ComposeContact
import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.selsano.core.model.shared.network.messages.response.message.Messages
import com.selsano.core.model.shared.network.messages.response.room.Room
import com.selsano.core.model.shared.network.messages.response.room.RoomDetails
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.shared.MessagesApi
import java.time.OffsetDateTime

/**
 * The only state is the two read-only references, so the methods need no call order and keep
 * nothing between calls.
 */
class MessagesRepositoryImpl(
    private val networkService: NetworkService
) : MessagesRepository {

    // Create the API service instance for messages
    private val messagesApi: MessagesApi = networkService.create(MessagesApi::class.java)

    /**
     * Retrieves a list of the user's chat rooms.
     */
    override suspend fun getRooms(
        cursor: OffsetDateTime?,
        limit: Int,
        searchString: String?
    ): List<Room>? {
        return networkService.makeSuspendableNetworkRequest {
            // A failed request and a response whose rooms field is null both end up as null for
            // the caller.
            messagesApi.getRooms(cursor, limit, searchString)
        }.getOrNull()?.rooms
    }

    /**
     * Retrieves the count of unread messages for the user.
     */
    override suspend fun getUnreadCount(): Int? {
        return networkService.makeSuspendableNetworkRequest {
            messagesApi.getUnreadCount()
        }.getOrNull()?.unreadCount
    }

    /**
     * Retrieves details for a specific chat room.
     */
    override suspend fun getRoom(roomId: String): RoomDetails? {
        return networkService.makeSuspendableNetworkRequest {
            messagesApi.getRoomById(roomId)
        }.getOrNull()
    }

    /**
     * Retrieves messages for a specific chat room with pagination.
     */
    override suspend fun getMessagesForRoom(
        roomId: String,
        limit: Int,
        lastMessageId: String?,
        lastMessageDate: OffsetDateTime?,
        direction: MessagesPaginationDirection?
    ): Messages? {
        return networkService.makeSuspendableNetworkRequest {
            // The paging arguments are forwarded in their declared order with no checks here,
            // including a limit of zero or a null cursor pair.
            messagesApi.getMessagesForRoom(
                roomId,
                limit,
                lastMessageId,
                lastMessageDate,
                direction
            )
        }.getOrNull()
    }

    /**
     * Sends a message to a specific chat room.
     */
    override suspend fun sendMessageToRoom(
        roomId: String,
        message: String
    ): Boolean {
        // The text is wrapped before the request starts, so the lambda only performs the call.
        val requestBody = SendMessageBody(message)
        val result = networkService.makeSuspendableNetworkRequest {
            messagesApi.sendMessageToRoom(roomId, requestBody)
        }
        // Any response body is discarded, and every failure collapses to false without its cause.
        return result.isSuccess
    }

    /**
     * Retrieves the list of compose options.
     */
    override suspend fun getComposeOptions(): List<ComposeType>? {
        return networkService.makeSuspendableNetworkRequest {
            messagesApi.getComposeOptions()
        }.getOrNull()
    }

    /**
     * Retrieves the list of contacts for the given compose options.
     */
    override suspend fun getComposeContacts(
        roomType: String?,
        typeId: String?,
        search: String?
    ): List<ComposeContact>? {
        return networkService.makeSuspendableNetworkRequest {
            // Only contacts is kept, so a failed request and a missing contacts field look the
            // same.
            messagesApi.getComposeContacts(roomType, typeId, search)
        }.getOrNull()?.contacts
    }
}
