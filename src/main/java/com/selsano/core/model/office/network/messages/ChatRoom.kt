/*
 * Describes one chat room: the room id and title are required, while the description, last message
 * and both flags may be absent or null.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoom(
    @Json(name = "rid")
    val roomId: String,

    val title: String,
    val description: String?,
    val lastMessage: ChatRoomLastMessage?,
    val hasRead: Boolean?,
    val mobileAppNotSetUp: Boolean?
)
