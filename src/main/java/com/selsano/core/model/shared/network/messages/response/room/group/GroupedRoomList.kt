/*
 * Wraps a list of GroupedRooms entries as the sole field of one JSON object.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedRoomList(
        val groupedRooms: List<GroupedRooms>
)
