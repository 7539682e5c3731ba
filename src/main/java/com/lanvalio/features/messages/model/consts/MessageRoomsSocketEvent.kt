package com.lanvalio.features.messages.model.consts

/**
 * CONNECT, DISCONNECT, the auth pair and ROOM_UPDATED share their keys with MessagesSocketEvent.
 */
enum class MessageRoomsSocketEvent(val key: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
    AUTHENTICATE("auth"),
    AUTHENTICATED("authenticated"),
    JOIN_GLOBAL_ROOM("joinChatGlobalRoom"),
    LEAVE_GLOBAL_ROOM("leaveChatGlobalRoom"),
    ROOM_UPDATED("roomUpdated"),
}
