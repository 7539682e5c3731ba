package com.lanvalio.office.repository.messages

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.ChatMessage
import com.selsano.core.model.office.network.messages.ChatRoomsResponse
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.OfficeChatApi
import javax.inject.Inject

/**
 * Chat rooms and chat messages of the office side. A failed request gives null instead of
 * throwing, so callers must treat null as failure.
 */
class ChatRepository @Inject constructor(
    private val networkService: NetworkService
) {
    private val chatApi = networkService.create(OfficeChatApi::class.java)

    suspend fun getChatRooms(type: LocalUserType, relatedId: String): ChatRoomsResponse? =
        networkService.makeSuspendableNetworkRequest {
            chatApi.getChatRooms(type, relatedId = relatedId)
        }.getOrNull()

    /**
     * Skip-based paging: skip is the count of messages already held.
     */
    suspend fun getChatsForRoom(
        roomId: String,
        skip: Int,
        limit: Int?,
    ): List<ChatMessage>? = networkService.makeSuspendableNetworkRequest {
        chatApi.getChatRoomMessages(roomId, skip = skip, limit = limit)
    }.getOrNull()
}
