/*
 * Response body wrapper holding a required, non-null list of chat room users.
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomUserResponse(
    val users: List<ChatRoomUser>,
)
