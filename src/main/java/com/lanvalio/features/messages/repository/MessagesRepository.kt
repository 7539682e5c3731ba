/*
 * Declares the suspending data contract for messaging: compose options and contacts, one room or a
 * page of rooms, a page of a room's messages, sending a message, and the total unread count. Rooms
 * are paged by a date cursor with a limit and an optional search string.
 */
package com.lanvalio.features.messages.repository

import com.selsano.core.model.shared.consts.MessagesPaginationDirection
import com.selsano.core.model.shared.network.messages.response.compose.ComposeContact
import com.selsano.core.model.shared.network.messages.response.compose.ComposeType
import com.selsano.core.model.shared.network.messages.response.message.Messages
import com.selsano.core.model.shared.network.messages.response.room.Room
import com.selsano.core.model.shared.network.messages.response.room.RoomDetails
import java.time.OffsetDateTime

/**
 * Every call suspends; a null result means the request failed.
 */
interface MessagesRepository {
    /**
     * Messages are paged around an optional anchor message id and date, in an optional direction.
     */
    suspend fun getComposeOptions(): List<ComposeType>?
    suspend fun getComposeContacts(roomType: String?, typeId: String?, search: String?): List<ComposeContact>?
    suspend fun getRoom(roomId: String): RoomDetails?
    suspend fun getRooms(date: OffsetDateTime?, limit: Int, searchString: String?): List<Room>?
    suspend fun getMessagesForRoom(
        roomId: String,
        limitCount: Int,
        msgId: String?,
        msgDate: OffsetDateTime?,
        direction: MessagesPaginationDirection?
    ): Messages?

    suspend fun sendMessageToRoom(roomId: String, message: String): Boolean
    /**
     * Sending reports failure as false instead of null, but here null means the request failed,
     * not zero unread, so callers must not show null as 0.
     */
    suspend fun getUnreadCount(): Int?
}
