package com.lanvalio.features.messages.ui.rooms

import com.selsano.core.model.consts.TimeSince
import com.selsano.core.model.shared.network.messages.response.room.Room
import com.selsano.core.ui.factory.TimeUiFactory
import com.lanvalio.features.messages.model.dto.rooms.RoomListUiDto

/**
 * Builds the rows of the room list from the rooms the API returned.
 */
class RoomListUiFactory {

    private val timeUiFactory = TimeUiFactory()

    /**
     * Rooms come newest first, by last message date or, for a room with no messages, by its
     * creation date. No rooms gives a single Empty row.
     */
    fun prepareRoomList(rooms: Collection<Room>, searchText: String?): List<RoomListUiDto> {
        if (rooms.isEmpty()) {
            return listOf(RoomListUiDto.Empty)
        }
        return rooms
            .sortedByDescending { it.lastMessageDate ?: it.createdDate }
            .map { room ->
                RoomListUiDto.Room(
                    roomId = room.roomId,
                    searchText = searchText,
                    title = room.title,
                    subtitle = room.subtitle,
                    lastMessageDisplay = room.lastMessageDate?.let {
                        timeUiFactory.getTimeSinceLastUiInfo(TimeSince.timeSinceDate(it))
                    },
                    avatarUrl = room.imageUrl,
                    initials = room.initials,
                    unreadCount = room.unreadCount,
                    // A room that does not say counts as not private.
                    isPrivate = room.isPrivate == true
                )
            }
    }
}
