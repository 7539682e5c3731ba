/*
 * Describes one chat room as exchanged in JSON. Only id, title and participants are required; the
 * other ten properties may be null.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.selsano.core.model.shared.network.messages.response.message.Message
import com.selsano.core.model.shared.network.messages.response.room.group.RoomGroup
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * With this annotation Moshi pairs the class with MessageRoomJsonAdapter, which maps each property
 * to the JSON key of the same name.
 */
@JsonClass(generateAdapter = true)
data class MessageRoom(
    val id: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val chatRoomType: String?,
    val participants: List<MessageRoomParticipant>,
    val roomGroup: RoomGroup?,
    val isPrivate: Boolean?,
    val status: String?,
    val lastInteractionDate: OffsetDateTime?,
    val lastMessage: Message?,
    val messagesSinceLastInteraction: Int?,
    val isUniversalUnread: Boolean?
)
