/*
 * Pairs one RoomGroup with the MessageRoom entries in it; both fields are required and non-null.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.selsano.core.model.shared.network.messages.response.room.MessageRoom
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedRooms(
        val group: RoomGroup,
        val rooms: List<MessageRoom>
)
