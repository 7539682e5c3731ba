/*
 * Defines the row states a room list can show: a room with its display fields, or a single empty
 * or error marker.
 */
package com.lanvalio.features.messages.model.dto.rooms

import com.selsano.core.model.consts.TimeSinceUiDto

sealed class RoomListUiDto {
    /**
     * Only searchText, subtitle, lastMessageDisplay, avatarUrl, initials and unreadCount may be
     * null.
     */
    data class Room(
        val roomId: String,
        val searchText: String?,
        val title: String,
        val subtitle: String?,
        val lastMessageDisplay: TimeSinceUiDto?,
        val avatarUrl: String?,
        val initials: String?,
        val unreadCount: Int?,
        val isPrivate: Boolean
    ) : RoomListUiDto()

    data object Empty : RoomListUiDto()

    data object Error : RoomListUiDto()
}
