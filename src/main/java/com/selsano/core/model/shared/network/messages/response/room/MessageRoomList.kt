/*
 * Wraps the list of chat rooms carried under the JSON key "rooms".
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageRoomList(
    val rooms: List<MessageRoom>,
)
