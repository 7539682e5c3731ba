/*
 * Tells DiffUtil, for ChatRoomUiDtoAdapter's ListAdapter, which old and new entries are the same
 * row and whether that row must be rebound. Headers match on type plus titleRes, and icon or
 * avatar rooms match on roomId within their own subtype. Dividers, empty markers and placeholders
 * never match, so each list submission treats them as removed and reinserted.
 */
package com.lanvalio.office.ui.messages.chat

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.messages.ChatRoomUiDto

class ChatRoomUiDtoDiffer : DiffUtil.ItemCallback<ChatRoomUiDto>() {

    /**
     * Items of different subtypes never match, so a room that switches between IconChatRoom and
     * AvatarChatRoom with the same roomId is removed and reinserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: ChatRoomUiDto, newItem: ChatRoomUiDto): Boolean {
        return when {
            oldItem is ChatRoomUiDto.RoomGroupHeader && newItem is ChatRoomUiDto.RoomGroupHeader -> {
                oldItem.type == newItem.type && oldItem.titleRes == newItem.titleRes
            }
            oldItem is ChatRoomUiDto.IconChatRoom && newItem is ChatRoomUiDto.IconChatRoom -> {
                oldItem.roomId == newItem.roomId
            }
            oldItem is ChatRoomUiDto.AvatarChatRoom && newItem is ChatRoomUiDto.AvatarChatRoom -> {
                oldItem.roomId == newItem.roomId
            }
            else -> false
        }
    }

    /**
     * Called only for pairs that areItemsTheSame accepted. For headers, a field not listed here
     * can change without the row being rebound.
     */
    override fun areContentsTheSame(oldItem: ChatRoomUiDto, newItem: ChatRoomUiDto): Boolean {
        return when {
            oldItem is ChatRoomUiDto.RoomGroupHeader && newItem is ChatRoomUiDto.RoomGroupHeader -> {
                oldItem.titleRes == newItem.titleRes &&
                    oldItem.subtitleRes == newItem.subtitleRes &&
                    oldItem.iconRes == newItem.iconRes &&
                    oldItem.showSeeAll == newItem.showSeeAll &&
                    oldItem.isShowingAll == newItem.isShowingAll
            }
            // The final oldItem == newItem comparison means any difference that ChatRoomUiDto's
            // equals detects, not only the four listed fields, marks the row as changed.
            oldItem is ChatRoomUiDto.IconChatRoom && newItem is ChatRoomUiDto.IconChatRoom -> {
                oldItem.title == newItem.title &&
                    oldItem.lastMessage == newItem.lastMessage &&
                    oldItem.timeSince == newItem.timeSince &&
                    oldItem.iconRes == newItem.iconRes &&
                    oldItem == newItem
            }
            // Same pattern as icon rooms: name, lastMessage, timeSince and avatarUrl are compared
            // first, then full equality decides.
            oldItem is ChatRoomUiDto.AvatarChatRoom && newItem is ChatRoomUiDto.AvatarChatRoom -> {
                oldItem.name == newItem.name &&
                    oldItem.lastMessage == newItem.lastMessage &&
                    oldItem.timeSince == newItem.timeSince &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem == newItem
            }
            else -> false
        }
    }
}
