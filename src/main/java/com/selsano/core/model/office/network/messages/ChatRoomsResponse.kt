/*
 * Holds three lists of ChatRoom, grouped under the JSON keys support, careteam and custom.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomsResponse (
    val support: List<ChatRoom>,
    val careteam: List<ChatRoom>,
    val custom: List<ChatRoom>
)
